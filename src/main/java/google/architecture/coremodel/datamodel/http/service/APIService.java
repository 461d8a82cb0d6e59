/*
 * Declares the backend HTTP calls as a Retrofit interface, covering login and registration,
 * verification codes and passwords, profile and avatar, institute search and membership, lesson
 * rooms, feedback and app version checks. Every method returns an RxJava Observable, so no request
 * is sent until it is subscribed to, and each subscription sends a new request. Most replies
 * arrive inside BaseResponse, typed with an entity from the entities package where one exists;
 * methods that return the raw BaseResponse leave the payload untyped. The two login calls and the
 * two calls that return CheckPhoneNumberBean get their own reply types directly.
 */
package google.architecture.coremodel.datamodel.http.service;

import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.BannerBean;
import google.architecture.coremodel.datamodel.http.entities.CheckPhoneNumberBean;
import google.architecture.coremodel.datamodel.http.entities.ClassRoomBean;
import google.architecture.coremodel.datamodel.http.entities.ClassUserBean;
import google.architecture.coremodel.datamodel.http.entities.LoginReponseModle;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;
import google.architecture.coremodel.datamodel.http.entities.PictureReponseBean;
import google.architecture.coremodel.datamodel.http.entities.SearchMechanismsBean;
import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;
import google.architecture.coremodel.datamodel.http.entities.UpdateAppBean;
import google.architecture.coremodel.datamodel.http.entities.UserDataBean;
import google.architecture.coremodel.modle.RegisterModle;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {
      /**
       * login1 and login both post a string map as the request body, to /security/user/token and
       * /sigin respectively, and both return LoginReponseModle directly rather than inside
       * BaseResponse. The interface fixes no key names, so the caller must supply the field names
       * the server expects. uploadPic likewise takes a prebuilt MultipartBody, so the caller
       * assembles its parts before calling.
       */
      @POST("/security/user/token")
      Observable<LoginReponseModle>  login1(@Body Map<String ,String> map);


    /**
     *登录（修改方法）
     * @param body
     * @return
     */
     @POST("/sigin")
      Observable<LoginReponseModle> login(@Body Map<String ,String> body);

    /**
     * 检测手机号是否注册过
     * @param mobile
     * @return
     */
    @GET("/user/check_mobile_exists")
    Observable<CheckPhoneNumberBean> checkPhoneNumberIsExists(@Query("mobile") String mobile);

    /**
     * 获取微信用户信息
     * @param appId
     * @param state
     * @param token
     * @return
     */
    @GET("/wx/weed/authorize")
    Observable<CheckPhoneNumberBean> WeChatauthorization(@Query("appId") String appId,@Query("state") String state,@Query("token") String token);

    /**
     * 注册
     * @param registerModel
     * @return
     */
    @POST("/student/register")
    Observable<BaseResponse> register(@Body RegisterModle registerModel);

    /**
     * 上传图片
     * @param body
     * @return
     */

    @POST("/ds/file/upload")
    Observable<BaseResponse<PictureReponseBean>> uploadPic(@Body MultipartBody body);

    /**
     * 获取验证码
     * @param map
     * @return
     */
    @POST("/ms/security_code")
    Observable<BaseResponse> security_code(@QueryMap Map<String,String> map);

    /**
     * 修改密码
     * @param securityCode
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("/user/reset_pwd")
    Observable<BaseResponse> changPsw(@Query("securityCode") String securityCode,@Field("pwd") String pwd);

    /**
     * 修改密码
     * @param mobile
     * @param securityCode
     * @param newpwd
     * @return
     */
    @FormUrlEncoded
    @POST("/user/mobile_reset_pwd")
    Observable<BaseResponse> changPsw2(@Query("mobile") String mobile,@Field("newpwd") String newpwd,@Query("securityCode") String securityCode);

    /**
     * 获取课程的Banner
     * @return
     */
    @GET("/spread")
    Observable<BaseResponse<List<BannerBean>>> getbanner(@Query("type") String type);

    /**
     * 更新用户信息
     * @return
     */
    @PUT("/student/profile")
    Observable<BaseResponse> changeUserData(@Body Map<String,String> map);

    /**
     * 查询机构
     * @param keyword
     * @return
     */
    @GET("/institutes/search")
    Observable<BaseResponse<List<SearchMechanismsBean>>> searchMechanissms(@Query("keyword") String keyword );

    /**
     * 查询机构信息
     * @return
     */
    @GET("/institute/certifications/info")
    Observable<BaseResponse> getinstituteinfo();

    /**
     * 学生申请加入我的机构
     * @return
     */
    @POST("/institute/student-applys")
    Observable<BaseResponse> studentapplyjoinme(@Body StudentRequestJoinMechanismsBean stubean);

    /**
     * 查询我的机构信息
     * @return
     */
    @GET("/institute/student-applys/info")
    Observable<BaseResponse<MyInstituteBean>> getMechanissms();

    /**
     * 修改用户头像
     * @param avatarUrl
     * @return
     */
    @POST("/student/avatar")
    Observable<BaseResponse> updateuseravater(@Query("avatarUrl") String avatarUrl);

    /**
     * 获取课时的教室信息
     * @param id
     * @return
     */
    @GET("/student/lesson/{id}/room")
    Observable<BaseResponse<ClassRoomBean>> getLessonInfo(@Path("id") String id);

    /**
     * 获取课堂用户信息
     * *
     * @param roomKey:课堂房间的key值
     * @param id:课堂的id
     * @return
     */
    @GET("/room/{id}/user")
    Observable<BaseResponse<ClassUserBean>> getClassRoomUserInfo(@Path("id") String id, @Query("roomKey") String roomKey);

    /**
     * 上报用户时间日志接口
     *
     * @param id  课堂id
     * @param sessonId 回话id
     */
    @POST("/room/{id}/duration")
    Observable<BaseResponse> clasroomDurationReport(@Path("id") String id, @Query("sessonId") String sessonId);


    /**
     * 提交反馈
     * @param map
     * @return
     */
    @POST("/cms/feedback")
    Observable<BaseResponse> feedback(@Body Map<String,String> map);

    /**
     * 获取个人信息
     * @return
     */
    @GET("/student/profile")
    Observable<BaseResponse<UserDataBean>> getUrseData();


    /**
     * 退出课堂接口
     * @param id
     * @return
     */
    @POST("/room/{id}/quit")
    Observable<BaseResponse> quitClassroom(@Path("id") String id, @Query("sessonId") String sessonId);

    /**
     * 取消与机构而关系
     * @return
     */
    @POST("/student-institute-unbind")
    Observable<BaseResponse> dorelationshipnties();
    /**
     * 更新app的接口
     * @return
     */
    @GET("/app/version/current")
    Observable<BaseResponse<UpdateAppBean>> getServerPackgeVersion(@Query("clientType") String clientType);

    /**
     * 获取班级列表
     * @return
     */
    @GET("/student/my_class_items")
    Observable<BaseResponse<List<MyClassRoomListBean>>> getMyClass();


}
