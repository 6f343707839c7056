/*
 * Retrofit endpoint declarations for the app's backend, each returning an RxJava Observable that
 * callers subscribe to, as the presenters do through BaseObserver. Paths are relative to BASE_URL.
 * Most responses come wrapped in BaseBean with a typed data payload; test is the exception and
 * returns its bean directly. Parameters travel in two ways: @Query and @QueryMap put them in the
 * URL, while @FormUrlEncoded methods with @FieldMap send them as a form body.
 */
package com.renrenor.cpt.online.model;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.everydayexam.bean.QuestionAllBean;
import com.renrenor.cpt.online.homepager.action2.bean.Action2Bean;
import com.renrenor.cpt.online.homepager.action2.bean.SlActionbean;
import com.renrenor.cpt.online.homepager.action2.more.mvp.MyBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.VideoHistoryBean;
import com.renrenor.cpt.online.homepager.firstpage.bean.XuanChuanVideo;
import com.renrenor.cpt.online.homepager.lesson.bean.AddVideoinfobean;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.login.bean.PasswordUserBean;
import com.renrenor.cpt.online.login.bean.Regist;
import com.renrenor.cpt.online.login.bean.Users;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStorLessonBean;
import com.renrenor.cpt.online.mineall.mystore.bean.MyStoreActionBean;
import com.renrenor.cpt.online.mineall.updatapassword.bean.Updatauser;
import com.renrenor.cpt.online.test.bean.TestBean;
import com.renrenor.cpt.online.videolesson.bean.RecommendAction;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayActionBean;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitService {

    /**
     * Relative paths below resolve against this root; Retrofit rejects a base URL that has a path
     * unless it ends in a slash, as this one does.
     */
    String BASE_URL = "https://service.example/api/";

    @GET("news/latest")
    Observable<TestBean> test();

    /**
     * Although this is a POST, the raw map is sent as URL query parameters, not as a body.
     */
    @POST("login")
    Observable<BaseBean<Users>> login(@QueryMap Map map);

    @FormUrlEncoded
    @POST("member/checkPassword")
    Observable<BaseBean<PasswordUserBean>> passwordLogin(@FieldMap Map<String, String> map);

    @GET("p_v/list")
    Observable<BaseBean<List<XuanChuanVideo>>> getPropagandaVideoInfo();

    ///验证验证码通过才能登陆,登陆通过返回登陆信息
    @GET("member/checkSMSCode")
    Observable<BaseBean<Users>> regist(@Query("phone") String phone, @Query("authcode") String authcode);

   ///获取验证码
    @GET("member/sendSMSCode")
    Observable<BaseBean<Regist>> getcode(@Query("phone") String phone);

    @GET("item/content/1")
    Observable<BaseBean<List<Lessonbean>>> getLesson();

    @GET("motionLibrary/getMotionTags")
    Observable<BaseBean<Action2Bean>>getAction();

    /**
     * Hits the same endpoint as getAction but parses the payload into a different type.
     */
    @GET("motionLibrary/getMotionTags")
    Observable<BaseBean<MyBean>>getAction2();
    //分页获取动作列表
    @GET("motionLibrary/getMotionPage")
    Observable<BaseBean<SlActionbean>>getActionList(@QueryMap Map<String, String> map);

    //获取推荐动作
    @GET("motionLibrary/getMotionOfPart")
    Observable<BaseBean<List<RecommendAction>>>getRecommendAction(@Query("motionId")String motionId);

    //获取历史观看课程列表
    @GET("courseWatchProcess/getWatchProcessInfo")
    Observable<BaseBean<VideoHistoryBean>>getVideoHistory(@Query("memberId")String memberId);

    //获取所有动作数据
    @GET("motionLibrary/getMotionList")
    Observable<BaseBean<List<Actionbean1>>>getAllActionData(@Query("type")String type);

    /**
     * The member ID is the only parameter; getMystoreAction below has the same shape for actions.
     */
    @GET("courseWatchProcess/getCourseStoreList")
    Observable<BaseBean<MyStorLessonBean>>getMystoreLesson(@Query("memberId")String memberId);

    @GET("motionWatchProcess/getMotionStoreList")
    Observable<BaseBean<MyStoreActionBean>>getMystoreAction(@Query("memberId")String memberId);

    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("evaluation/free_exam")
    Observable<BaseBean<QuestionAllBean>>getEveyexam(@QueryMap Map<String, String> map);

    /**
     * Sends the member, motion and video IDs as three separate query parameters.
     */
    @GET("motionWatchProcess/getMotionWatchProcessDetail")
    Observable<BaseBean<VideoPlayActionBean>>getCheckActionInfo(@Query("memberId")String memberId,@Query("motionId")String motionId, @Query("videoId")String videoId);

    @GET("courseWatchProcess/getCourseWatchProcessDetail")
    Observable<BaseBean<VideoPlayInfoBean>>getCheckLessonInfo(@Query("memberId")String memberId,@Query("courseId")String courseId,@Query("videoId")String videoId);

    //更改修改密码
    @FormUrlEncoded
    @POST("member/updatePassword")
    Observable<BaseBean<Updatauser>> updateps(@FieldMap Map<String, String> map);

    //获取个人信息
    @FormUrlEncoded
    @POST("member/getMemberById")
    Observable<BaseBean<PersonInfo>>getPersonInfo(@FieldMap Map<String, String> map);

    //更改个人信息
    @FormUrlEncoded
    @POST("member/modifyMember")
    Observable<BaseBean<Regist>>updatePersonInfo(@FieldMap Map<String, String> map);

    //更改头像
    @FormUrlEncoded
    @POST("member/upload/ios/img/head")
    Observable<BaseBean<Regist>>updateUserImg (@FieldMap Map<String, String> map);

    //添加视频观看信息
    @GET("courseWatchProcess/addCourseWatchProcess")
    Observable<BaseBean<AddVideoinfobean>>addLessonVideo(@QueryMap Map<String, String> map);

    /**
     * Same shape as addLessonVideo but for actions, and it returns the same AddVideoinfobean
     * payload type.
     */
    @GET("motionWatchProcess/addMotionWatchProcess")
    Observable<BaseBean<AddVideoinfobean>>addActionVideo(@QueryMap Map<String, String> map);
}
