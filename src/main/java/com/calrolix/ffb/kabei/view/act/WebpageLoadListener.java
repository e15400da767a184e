/*
 * RxBus action that reacts only to ChangeAnswerEvents whose answer equals WebpageMoreAct's class
 * name followed by "loadWebUrl"; for those it runs WebUrlLoadRunnable with the event on the
 * activity's UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

import rx.functions.Action1;

class WebpageLoadListener implements Action1<ChangeAnswerEvent>  {
    final WebpageMoreAct activity;
    WebpageLoadListener(WebpageMoreAct activity){
        this.activity=activity;
    }
    @Override
    public void call(ChangeAnswerEvent answer) {
        if (answer.getAnswer().equals(WebpageMoreAct.class.getName() + "loadWebUrl")) {
            activity.runOnUiThread(new WebUrlLoadRunnable(this, answer));
        }
    }
}
