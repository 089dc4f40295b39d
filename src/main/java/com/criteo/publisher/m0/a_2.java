package com.criteo.publisher.m0;

import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.logging.g;
import com.criteo.publisher.logging.h;
import com.criteo.publisher.p;

import java.lang.ref.Reference;

/**
 * Turns one banner event into a log entry and a listener call; meant to be posted as a task so the
 * callback runs wherever it is posted.
 */
public class a_2 implements Runnable {

  private final g a_9 = h.b(getClass());
  private final CriteoBannerAdListener b_3;
  private final Reference<CriteoBannerView> c;
  private final p d;

  public a_2(
      CriteoBannerAdListener listener,
      Reference<CriteoBannerView> viewRef,
      p state) {
    this.b_3 = listener;
    this.c = viewRef;
    this.d = state;
  }

  @Override
  public void run() {
    // The view is held only by reference, so it can be gone by the time this runs; logging still
    // happens with a null view.
    CriteoBannerView view = c.get();
    if (d == p.INVALID) {
      a_9.a(com.criteo.publisher.b.a(view));
    } else if (d == p.VALID) {
      a_9.a(com.criteo.publisher.b.b(view));
    }

    // Without a listener or a live view no callback is made, including for CLICK, which never
    // needs the view itself.
    if (b_3 == null || view == null) {
      return;
    }

    switch (d) {
      case INVALID:
        b_3.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
        break;
      case VALID:
        b_3.onAdReceived(view);
        break;
      // A click is reported as two calls in this order: clicked, then left application.
      case CLICK:
        b_3.onAdClicked();
        b_3.onAdLeftApplication();
        break;
    }
  }

}
