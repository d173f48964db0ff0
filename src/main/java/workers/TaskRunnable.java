/*
 * A Runnable that carries a kind and three objects; on run it casts the objects to the types that
 * kind expects and performs one task. The kinds cover handing a callable's result to a listener
 * across threads, delivering a ready typeface, stepping an app bar fling animation and attaching a
 * view. They also cover handling a messaging intent with a completion signal, parsing and
 * dispatching push data messages, tearing down a web view, and evaluating JavaScript by default.
 * Callers must put objects of the matching types in the matching fields for each kind, since a
 * mismatch fails with a ClassCastException.
 */
package workers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.ConditionVariable;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.appcompat.app.x_2;
import androidx.appcompat.widget.j_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.zzf;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;
import com.tencent.bugly.proguard.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import behavior.FlingBehavior;
import codec.ExtraParser;
import fonts.FontCallback;
import handlers.CallbackRunnable;
import listeners.ResultListener;
import logging.JsLogger;
import push.PushClient;
import push.PushRegistry;
import pushcallbacks.CallbackRule;
import pushcallbacks.CallbackRuleHandler;
import pushmodes.DataMessageMode;
import pushparsers.PushRule;
import pushparsers.PushRuleHandler;
import tasks.CompletionCallback;
import threading.MainThreadPoster;
import views.ViewAttachListener;
import web.WebViewHolder;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object receiver;
    public final Object argument;

    /**
     * Positional order is kind, receiver, target, argument; case 2 uses this form to build its
     * follow-up task.
     */
    public TaskRunnable(int kind, Object receiver, Object target, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same fields in a different order: target, argument, receiver, then kind. Swapping
     * constructors therefore silently swaps the roles of the objects.
     */
    public TaskRunnable(Object target, Object argument, Object receiver, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.receiver = receiver;
    }

      @Override
      public final void run() {
          switch (this.kind) {

            case 2: {
              // Runs the callable and hands its result to the listener on the handler's thread
              Callable callabe = (Callable)this.target;
              Object obj = null;
                try {
                  // Any exception from the callable is swallowed, and null is delivered to the
                  // listener instead.
                  obj = callabe.call();
                } catch (Exception e) {}
                  ((Handler)this.receiver).post(new TaskRunnable(1, this, (ResultListener)this.argument, obj));
                  return;
            }

            case 1: {
              ResultListener listener = (ResultListener)this.target;
              listener.accept(this.argument);
              return;
            }

            case 0: {
              x_2 fontBuilder = (x_2)this.target;
              Typeface tf = (Typeface)this.argument;
              // The target's field b must hold a FontCallback or null; with null, the typeface is
              // simply dropped.
              FontCallback fontCallback = (FontCallback)fontBuilder.b;
              if (fontCallback != null) {
                fontCallback.onTypefaceReady(tf);
              }
              return;
            }

            case 4: {
            FlingBehavior flingBehavior;
              View view = (View)this.argument;
              // A missing view or scroller ends the loop without running the finishing steps
              // below.
              if (view == null) {
              return;
              }

              flingBehavior = (FlingBehavior)this.receiver;
              OverScroller overScroller = flingBehavior.scroller;
              if (overScroller == null) {
              return;
              } else if (overScroller.computeScrollOffset()) {
                // While the scroller is still running, apply its current Y and repost this same
                // runnable on the next animation frame. This advances the fling once per frame
                // until it ends.
                flingBehavior.applyOffset((CoordinatorLayout)this.target, (View)this.argument, flingBehavior.scroller.getCurrY());
                (view).postOnAnimation(this);
                return;
              } else {
              // Once scrolling stops, the behavior must be an AppBarLayout.BaseBehavior and the
              // argument an AppBarLayout, or these casts fail.
              AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior)flingBehavior;
              CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
              AppBarLayout appBarLayout = (AppBarLayout)this.argument;
              baseBehavior.C(coordinatorLayout, appBarLayout);
              if (appBarLayout.l) {
                  appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
              }
              return;
              }
            }

            case 5: {
              // Receiver is the listener, target is the view, and argument is the FrameLayout it
              // attaches to.
              ViewAttachListener attachListener = (ViewAttachListener)this.receiver;
              View view = (View)this.target;
              attachListener.attach(view, (FrameLayout)this.argument);
              return;
            }

              case 6: {
              CompletionCallback callback = (CompletionCallback)this.receiver;
              zzf messageReceiver = (zzf)this.target;
              Intent intent = (Intent)this.argument;
                // The finally block signals completion even when zzc throws; the exception still
                // propagates out of run.
                try {
                messageReceiver.zzc(intent);
              } finally {
                callback.complete(null);
              }
              return;
              }

              case 7: {
              com.obtenia.easyandroid.easy.f_2 eInterface = (com.obtenia.easyandroid.easy.f_2)this.target;
              // The activity comes from receiver and the intent from argument, while target
              // supplies the f call.
              Activity activity = (Activity)this.receiver;
              Intent intent = (Intent)this.argument;
              eInterface.f(activity, intent);
              return;
              }

              case 8: {
              // modes stays null for a null intent, so nothing is parsed or dispatched.
              List modes = null;
              Intent intent = (Intent)this.argument;
              if (intent != null) {
                  int messageType;
                  try {
                      // Any failure to read, decode or parse the type extra falls back to 4096,
                      // which neither parser kind accepts.
                      messageType = Integer.parseInt(ExtraParser.decode(intent.getStringExtra("type")));
                  } catch (Exception e) {
                      e.getMessage();
                      messageType = 4096;
                  }
                  List arrayList = new ArrayList();
                  // Each non-null parser rule may contribute one mode; null results are skipped
                  // below.
                  for (PushRule rule : (ArrayList<PushRule>) PushRegistry.instance.dataParsers) {
                      if (rule != null) {
                          BaseMode mode = null;
                          PushRuleHandler ruleHandler = (PushRuleHandler) rule;
                          // Kind 0 parses only type 4105. Every other kind parses 4103 and 4098
                          // and also reports the receipt.
                          switch (ruleHandler.kind) {
                              case 0:
                                  if (4105 == messageType) {
                                      mode = ruleHandler.parse(intent);
                                      break;
                                  }
                                  break;
                              default:
                                  if (4103 != messageType && 4098 != messageType) {
                                      mode = null;
                                      break;
                                  } else {
                                      mode = ruleHandler.parse(intent);
                                      PushClient pushClient = PushRegistry.instance;
                                      DataMessage message = (DataMessage) mode;
                                      // Reports the received message back to the push service
                                      try {
                                          // The report is a service intent with type 12291 and the
                                          // message's task, package and message ids. Any exception
                                          // while building or sending it is swallowed, so parsing
                                          // carries on with the next rule.
                                          Intent transmitIntent = new Intent();
                                          transmitIntent.setAction(pushClient.getAction());
                                          transmitIntent.setPackage(pushClient.getTargetPackage());
                                          transmitIntent.putExtra("type", 12291);
                                          transmitIntent.putExtra("taskID", message.getTaskID());
                                          transmitIntent.putExtra("appPackage", message.getAppPackage());
                                          transmitIntent.putExtra("messageID", message.getMessageID());
                                          transmitIntent.putExtra("messageType", messageType);
                                          transmitIntent.putExtra("eventID", "push_transmit");
                                          pushClient.context.startService(transmitIntent);
                                      } catch (Exception e) {
                                          e.getMessage();
                                      }
                                      break;
                                  }
                          }
                          if (mode != null) {
                              arrayList.add(mode);
                          }
                      }
                  }
                  modes = arrayList;
              }
              // Every collected mode is offered to every non-null callback rule; the mode's own
              // getType, not the intent's type, decides which rule acts.
              if (modes != null) {
                  for (BaseMode baseMode : (List<BaseMode>) modes) {
                      if (baseMode != null) {
                          for (CallbackRule callbackRule : (ArrayList<CallbackRule>) PushRegistry.instance.callbacks) {
                              if (callbackRule != null) {
                                  // The context comes from target and the callback service from
                                  // receiver.
                                  Context context = (Context) this.target;
                                  IDataMessageCallBackService service = (IDataMessageCallBackService) this.receiver;
                                  CallbackRuleHandler callbackHandler = (CallbackRuleHandler) callbackRule;
                                  // Kind 0 rules post 4105 modes to the main thread. Other kinds
                                  // post 4103 messages there, but only when a callback service was
                                  // supplied as receiver.
                                  switch (callbackHandler.kind) {
                                      case 0:
                                          if (baseMode.getType() == 4105) {
                                              DataMessageMode dataMode = (DataMessageMode) baseMode;
                                              dataMode.toString();
                                              MainThreadPoster.handler.post(new j_2(20, callbackHandler, dataMode));
                                          }
                                          break;
                                      default:
                                          if (baseMode.getType() == 4103) {
                                              DataMessage dataMessage = (DataMessage) baseMode;
                                              if (service != null) {
                                                  MainThreadPoster.handler.post(new CallbackRunnable(5, callbackHandler, service, context, dataMessage));
                                              }
                                          }
                                          break;
                                  }
                              }
                          }
                      }
                  }
              }

              return;
              }
            case 9:
              // The strings are passed in target, argument, receiver order.
              y_2.b((String)this.target, (String)this.argument, (String)this.receiver);
              return;

            case 10: {
              WebViewHolder webViewProtected = (WebViewHolder)this.target;
              // The view is destroyed and its reference cleared before the condition opens, so a
              // thread blocked on it resumes only after teardown.
              webViewProtected.webView.destroy();
              webViewProtected.webView = null;
              ((ConditionVariable)this.argument).open();
              return;
            }

            default:
              // Kind 3 and any kind above 10 land here: target holds the script and argument holds
              // the WebView.
              String jsString = (String)this.target;
              if (jsString != null) {
                try {
                  // a.invoke receives the WebView and a two-element array of the script and null;
                  // any exception is logged rather than thrown.
                  com.unity3d.splash.services.core.webview.WebView.a.invoke((WebView)this.argument, new Object[] {jsString, null});
                } catch (Exception localException) {
                  JsLogger.logException("Error while processing JavaScriptString", localException);
                }
              } else {
                JsLogger.logError("Could not process JavaScript, the string is NULL");
              }
          }
       }
 }
