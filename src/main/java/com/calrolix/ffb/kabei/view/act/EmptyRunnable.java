/*
 * Runnable whose run does nothing; the stored web page callback is never read.
 */
package com.calrolix.ffb.kabei.view.act;

class EmptyRunnable implements Runnable {

    final WebChromeCallback webPageHolder;

    EmptyRunnable(WebChromeCallback ic){
        webPageHolder = ic;
    }

    @Override
    public void run() {
        // do nothing
    }
}
