/*
 * Models the room of one lesson, which getLessonInfo returns inside BaseResponse. The top level
 * holds scheduling values (openDate, startTime, endTime, number) and the room keys roomKey and
 * sessonId, while CourseBean nests the course together with its teacher. Each code/text pair is
 * its own small class, so identical shapes repeat under different names and cannot be assigned to
 * one another.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class ClassRoomBean {

    public StatusBeanX status;
    public String id;
    /**
     * Fields typed Object keep whatever value the converter produces, so callers must check the
     * runtime type before casting.
     */
    public Object classRoom;
    /**
     * roomKey is an int, but getClassRoomUserInfo takes roomKey as a String query value, so it
     * must be converted first, for example 4021 to "4021".
     */
    public int roomKey;
    public NatureBean nature;
    public long openDate;
    public OndutyBean onduty;
    public int number;
    public long startTime;
    public long endTime;
    public Object timeRanges;
    /**
     * Same name and type as the sessonId query parameter of clasroomDurationReport and
     * quitClassroom.
     */
    public String sessonId;
    public Object address;
    public String title;
    public CourseBean course;
    public Object roomToken;

    public static class StatusBeanX {

        public String code;
        public String text;
    }

    public static class NatureBean {

        public String code;
        public String text;
    }

    public static class OndutyBean {

        public String code;
        public String text;
    }

    public static class CourseBean {

        public StatusBean status;
        public String id;
        public int minmum;
        public AgeLevelBean ageLevel;
        public MusicStyleBean musicStyle;
        public TeachingStyleBean teachingStyle;
        public CategoryBean category;
        public int duration;
        public String title;
        public String intro;
        public String content;
        public String cover;
        public int totalLessonCount;
        public TeacherBean teacher;

        public static class StatusBean {

            public String code;
            public String text;
        }

        public static class AgeLevelBean {

            public String code;
            public String text;
        }

        public static class MusicStyleBean {

            public String code;
            public String text;
        }

        public static class TeachingStyleBean {

            public String code;
            public String text;
        }

        public static class CategoryBean {

            public String code;
            public String text;
        }

        public static class TeacherBean {

            public String id;
            public String userName;
            public String name;
            public String avatarUrl;
        }
    }
}
