/*
 * A runnable whose run method does nothing; it only holds the track fragment.
 */
package com.calrolix.ffb.kabei.view.frag;

/**
 * 空白任务.
 */
class TrackNoopTask implements Runnable {
  final TrackFrag frag;

  TrackNoopTask(TrackFrag frag) {
    this.frag=frag;
  }

  @Override
  public void run() {
  }
}
