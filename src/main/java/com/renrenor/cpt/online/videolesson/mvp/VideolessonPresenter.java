/*
 * Runs the video-lesson screen's server requests through RxJava and routes the answers to a
 * VideolessonView. Every method builds the same chain: an Api singleton call creates the request,
 * subscribeOn(Schedulers.io()) moves the work off the main thread, and
 * observeOn(AndroidSchedulers.mainThread()) brings the callbacks back so they may touch the UI. An
 * anonymous BaseObserver then registers its Disposable and handles the outcome. The five read
 * requests pass the whole BaseBean to a matching view method, while the two add requests only
 * check and log a success code. Failure callbacks either log or do nothing, so the view gets no
 * call when a request fails.
 */
package com.renrenor.cpt.online.videolesson.mvp;

import android.util.Log;

import com.renrenor.cpt.online.actionall.bean.Actionbean1;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.base.baselmpl.BasePresenterImpl;
import com.renrenor.cpt.online.homepager.lesson.bean.AddVideoinfobean;
import com.renrenor.cpt.online.homepager.lesson.bean.Lessonbean;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.model.BaseObserver;
import com.renrenor.cpt.online.videolesson.bean.RecommendAction;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayActionBean;
import com.renrenor.cpt.online.videolesson.bean.VideoPlayInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * The callbacks use view without declaring it here. It is the field inherited from
 * BasePresenterImpl, whose constructor receives the view through super(view).
 */
public class  VideolessonPresenter extends BasePresenterImpl<VideolessonView> implements IVideolessonPresenter {

    public VideolessonPresenter(VideolessonView view) {
        super(view);
    }

    @Override
    public void getAllActionData(String tagName) {
        Api.getInstance()
                .getAllActionData(tagName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Actionbean1>>() {
                    @Override
                    protected void start(Disposable d) {
                        // Registers the subscription with the base class through addDisposable as
                        // soon as it starts, before any result arrives. Every request below opens
                        // with the same step.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<List<Actionbean1>> t) throws Exception {
                        // Both checks guard the debug log, which reads the second element. A null
                        // list, or one with 0 or 1 items, skips the log: a single-item list logs
                        // nothing but is still passed on.
                        if (t.getData() != null && t.getData().size() > 1) {
                            Log.i("ACTION请求",t.getData().get(1).getTagName());
                        }
                        // Runs whatever the response holds, including null data, so the
                        // implementation of setData must handle an empty or missing list.
                        view.setData(t);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // The only failure handler in this class with a body. It logs fixed text,
                        // drops msg, and makes no view call.
                        Log.i("ACTION请求","action请求失败");
                    }
                });
    }

    @Override
    public void addLessonVideo(Map<String, String> map) {
        Api.getInstance()
                .addLessonVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddVideoinfobean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<AddVideoinfobean> t) throws Exception {
                        // isSuccess() returns a String code, not a boolean, and it is logged raw
                        // before the check.
                        Log.i("tianjia",t.isSuccess());
                        // Only the exact text "1" counts as success. Any other code is ignored,
                        // and a null code would make equals throw inside onSuccees. The view is
                        // not notified in either case.
                        if (t.isSuccess().equals("1")){
                            Log.i("TIANJIANKEC","CHENGONG");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void getLessonData() {
        Api.getInstance()
                .getLesson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Lessonbean>>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<List<Lessonbean>> t) throws Exception {
                        // Forwards the lesson list with no size or null check, unlike
                        // getAllActionData.
                        view.setLessonData(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void getCheckVideoInfo(String memberId, String courseId, String videoId) {
        // The memberId, courseId and videoId triple goes to Api.getCheckLessonInfo, and the reply
        // reaches the view through setStorandGood.
        Api.getInstance()
                .getCheckLessonInfo(memberId,courseId,videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoPlayInfoBean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<VideoPlayInfoBean> t) throws Exception {
                        view.setStorandGood(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void addActtionVideo(Map<String, String> map) {
        Api.getInstance()
                .addActionVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddVideoinfobean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<AddVideoinfobean> t) throws Exception {
                        // Uses the same "1" test as addLessonVideo but without the raw log, so a
                        // code other than "1" leaves no log line at all.
                        if (t.isSuccess().equals("1")){
                            Log.i("TIANJIANKEC","CHENGONG");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void getCheckActionVideoInfo(String memberId, String motionId, String videoId) {
        Api.getInstance()
                .getCheckActionInfo(memberId,motionId,videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoPlayActionBean>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<VideoPlayActionBean> t) throws Exception {
                        // Passes the motion progress record on whole. The nested
                        // ApiMotionWatchProcessBean may be null and is not checked here.
                        view.setStorandGoodAction(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void getRecommendAction(String motionId) {
        Api.getInstance()
                .getRecommendAction(motionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RecommendAction>>() {
                    @Override
                    protected void start(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccees(BaseBean<List<RecommendAction>> t) throws Exception {
                        // Recommendations for motionId are forwarded untouched, so empty or null
                        // lists reach the view as they are.
                        view.setRecommendAction(t);
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }
}
