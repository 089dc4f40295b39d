/*
 * Turns a stored banner state into listener callbacks when run. It reads the banner view from a
 * reference that may already be cleared, and logs through the b helpers for the INVALID and VALID
 * states. It calls the listener only when both the listener and the view are present.
 */
package com.criteo.publisher.m0;

import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.logging.g;
import com.criteo.publisher.logging.h;
import com.criteo.publisher.p;

import java.lang.ref.Reference;

public class a_2 implements Runnable {

  private final g logger = h.b(getClass());
  private final CriteoBannerAdListener listener;
  private final Reference<CriteoBannerView> viewRef;
  private final p state;

  public a_2(
      CriteoBannerAdListener listener,
      Reference<CriteoBannerView> viewRef,
      p state) {
    this.listener = listener;
    this.viewRef = viewRef;
    this.state = state;
  }

  @Override
  public void run() {
    CriteoBannerView view = viewRef.get();
    // Logging comes before the null check, so it still runs when the view has been cleared.
    if (state == p.INVALID) {
      logger.a(com.criteo.publisher.b.a(view));
    } else if (state == p.VALID) {
      logger.a(com.criteo.publisher.b.b(view));
    }

    if (listener == null || view == null) {
      return;
    }

    switch (state) {
      case INVALID:
        listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
        break;
      case VALID:
        listener.onAdReceived(view);
        break;
      // A click reports onAdClicked and then onAdLeftApplication, in that order, and writes no log
      // line.
      case CLICK:
        listener.onAdClicked();
        listener.onAdLeftApplication();
        break;
    }
  }

}
