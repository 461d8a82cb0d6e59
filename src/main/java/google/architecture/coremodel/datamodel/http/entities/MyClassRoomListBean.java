/*
 * Describes one entry in the list that getMyClass returns: classInfo with the class and a short
 * course reference, an untyped headTeacher, and currentLesson with lesson times, status and
 * teacher. Its nested types mirror those in ClassRoomBean but are separate classes, so an instance
 * of one cannot be assigned to the other even where the fields match.
 */
package google.architecture.coremodel.datamodel.http.entities;

public class MyClassRoomListBean {

    public ClassInfoBean classInfo;
    /**
     * headTeacher is Object, so callers must inspect its runtime type before reading anything from
     * it.
     */
    public Object headTeacher;
    public CurrentLessonBean currentLesson;

    public static class ClassInfoBean {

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
        /**
         * content is Object here, while ClassRoomBean.CourseBean declares it as String, so it must
         * be checked and cast before it is used as text.
         */
        public Object content;
        public String cover;
        public int totalLessonCount;
        public long createdAt;
        public long confirmDate;
        public CourseBean course;
        /**
         * schedulingTime and entryLessonTimeCheck are Strings, unlike the long values createdAt,
         * confirmDate and expectDate, so as declared they cannot be compared numerically.
         */
        public String schedulingTime;
        public long expectDate;
        public String entryLessonTimeCheck;
        public Object latelyLesson;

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

        /**
         * This CategoryBean carries id and name, whereas ClassRoomBean's CategoryBean carries code
         * and text.
         */
        public static class CategoryBean {

            public String id;
            public String name;
        }

        public static class CourseBean {

            public String id;
            public String title;
        }
    }

    /**
     * Repeats the lesson fields of ClassRoomBean, but nature, course, classRoom, address and
     * timeRanges are all Object here.
     */
    public static class CurrentLessonBean {

        public OndutyBean onduty;
        public long endTime;
        public int number;
        public long openDate;
        public StatusBeanX status;
        public long startTime;
        public Object classRoom;
        public String id;
        public Object nature;
        public TeacherBean teacher;
        public Object address;
        public String title;
        public Object timeRanges;
        public Object course;

        public static class OndutyBean {

            public String code;
            public String text;
        }

        public static class StatusBeanX {

            public String code;
            public String text;
        }

        /**
         * Holds mobile and phoneNumber, and name and userName, as separate fields, so reading one
         * of a pair does not give the other.
         */
        public static class TeacherBean {

            public String id;
            public String name;
            public String mobile;
            public String avatarUrl;
            public Object courseCategory;
            public Object certifyStatus;
            public Object sex;
            public Object qq;
            public Object intro;
            public Object detail;
            public Object homeAddress;
            public Object homePhone;
            public Object email;
            public String phoneNumber;
            public String userName;
            public Object wechatAvatarUrl;
            public Object wechatNickName;
        }
    }
}
