/*
 * Delivers a font result either to a single callback or to every listener waiting under one cache
 * key. Kind 0 forwards to the target callback. Any other kind treats the target as the key into
 * FontProvider's pending-callback map.
 */
package workers;

import androidx.appcompat.widget.c0_2;

import collections.SimpleArrayMap;
import listeners.ResultListener;

import java.util.ArrayList;

public final class ResultCallback implements ResultListener {
  public final int kind;
  public final Object target;

  public ResultCallback(int category, Object target) {
    this.kind = category;
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    // Both branches call dispatchResult, which does all the per-kind work.
    switch (this.kind) {
      default:
        dispatchResult((FontResultHolder)obj);
        return;
      case 0:
        dispatchResult((FontResultHolder)obj);
        break;
    }
  }

  public final void dispatchResult(FontResultHolder familyResult) {
    int kind = this.kind;
    Object lock;
    FontResultHolder fontResult;
    switch (kind) {
      case 0:
        c0_2 callback = (c0_2) target;
        // A null result is replaced by a -3 failure, so the callback never receives null.
        if (familyResult == null) {
            fontResult = new FontResultHolder(-3);
        } else {
            fontResult = familyResult;
        }
        callback.r(fontResult);
        return;
      default:
        ArrayList pending;
        lock = FontProvider.lock;
        synchronized (lock) {
          SimpleArrayMap pendingCallbacks = FontProvider.pendingCallbacks;
          // The list is removed under the lock, so each waiting listener is notified at most once;
          // if there is no list, nothing happens.
          pending = (ArrayList) pendingCallbacks.getOrDefault((String) this.target, null);
          if (pending == null) {
            return;
          }
          pendingCallbacks.remove((String) this.target);
        }
        // Listeners are notified outside the lock
        int count = 0;
        while (count < pending.size()) {
          ((ResultListener) pending.get(count)).accept(familyResult);
          count++;
        }
        return;
    }
  }
}
