/*
 * Callback bodies that cast one shared target object to the type each interface call needs and
 * forward to it, with the switch methods choosing a branch by the shared kind number.
 * commitContent wraps input content into a clip and passes it to the target text field's
 * receivers, asking for read permission first when a flag requests it. execute runs event-store
 * upkeep inside SQLite transactions: it reads drop counts, purges events past the configured age
 * while recording them as dropped, clears drop records with an upload time, or reschedules pending
 * sends. f builds objects by reflection and turns each failure into a RuntimeException with a
 * readable message.
 */
package app.messaging;

/*
 * First-commit lines that were taken out of CallbackDispatcher with nothing in their place (kinds 3, 6, 7, 8,
 * 14 and 0 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// CallbackDispatcher.java, first-commit lines 7-8
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
// CallbackDispatcher.java, first-commit lines 10-12
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
// CallbackDispatcher.java, first-commit line 22
import app.access.AccessorHolder;
// CallbackDispatcher.java, first-commit line 45
import app.debug.DebugFlags;
// CallbackDispatcher.java, first-commit lines 47-58
import app.eventstore.EventStoreDb;
import app.eventstore.StoreQuery;
import app.functions.Mapper;
import app.futures.AsyncTransform;
import app.input.ContentWrapper;
import app.inputcontent.InputContent;
import app.lambdas.QueryLambda;
import app.listeners.FailureTarget;
import app.logging.CameraLogger;
import app.maps.ThemeAdapter;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
// CallbackDispatcher.java, first-commit lines 82-83
import app.transport.SendContext;
import app.ui.SwitchLambda;
// CallbackDispatcher.java, first-commit lines 85-87
import app.upload.MetricsUploader;
import app.upload.StoreInitializer;
import app.values.ValueHolder;
// CallbackDispatcher.java, first-commit lines 94-96
import com.google.crypto.tink.shaded.protobuf.W_2;
import com.google.gson.internal.m_2;
import com.google.gson.internal.u_2;
// CallbackDispatcher.java, first-commit lines 103-106
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
// CallbackDispatcher.java, first-commit lines 109-118
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;
// CallbackDispatcher.java, first-commit lines 336-405
   @Override
   public PendingResult apply(Object value) {
      // The invoke result is cast to PendingResult, so any other return type throws
      // ClassCastException here.
      return (PendingResult) ((SwitchLambda) this.target).invoke(value);
   }

   @Override
   public void b(V_2 reader) {
      ZslController controller = (ZslController) this.target;
      // getClass() throws NullPointerException when the target is null, before any image is read.
      controller.getClass();
      try {
         // A non-null image goes into the controller's ring buffer and the method returns; a null
         // image does nothing.
         FrameImage image = reader.c();
         if (image != null) {
            ((ImageRingBuffer) controller.imageBuffer).enqueue(image);
            return;
         }
      } catch (IllegalStateException e) {
         // An IllegalStateException is only logged under the ZslControlImpl tag and is not
         // rethrown, so the caller never sees it.
         e.getMessage();
         CameraLogger.log("ZslControlImpl");
      }
   }

   public boolean commitContent(ContentWrapper wrapper, int flags, Bundle extras) {
      int sdk = Build.VERSION.SDK_INT;
      // The permission step runs only on API 25 or later with bit 1 of flags set; for example,
      // flags 3 on API 30 takes it, while flags 2 or API 24 skips it.
      if (sdk >= 25 && (flags & 1) != 0) {
         try {
            ((InputContent) wrapper.content).requestPermission();
         } catch (Exception e) {
            // A failed permission request ends the commit with false, before any clip is built.
            return false;
         }

         Parcelable parcelable = (Parcelable) ((InputContent) wrapper.content).unwrap();
         if (extras == null) {
            extras = new Bundle();
         } else {
            // Copying the bundle keeps the caller's extras from gaining the input-content key.
            extras = new Bundle(extras);
         }

         // extras stays null when the permission branch was skipped and no bundle was passed in.
         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      }

      InputContent content;
      // The assignment inside the call keeps the same content object for the link URI below.
      ClipData clip = new ClipData(((InputContent) wrapper.content).getDescription(),
         new ClipData.Item((content = (InputContent) wrapper.content).contentUri()));
      ContentBuilder builder;
      // API 31 or later builds through ThemeAdapter; older levels fill the legacy builder's fields
      // directly, and both use source value 2.
      if (sdk >= 31) {
         builder = new ThemeAdapter(clip, 2);
      } else {
         LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
         builder = legacyBuilder;
         legacyBuilder.clip = clip;
         legacyBuilder.source = 2;
      }

      builder.setLinkUri(content.linkUri());
      builder.setExtras(extras);
      ReceivedContent received = builder.build();
      // The commit reports true only when performReceive returns null; any other return gives
      // false.
      return ContentReceivers.performReceive((AppCompatEditText) this.target, received) == null;
   }

   @Override
   public EventListener create(Call call) {
      return Util.a((EventListener) this.target, call);
   }
// CallbackDispatcher.java, first-commit lines 431-570
   @Override
   public Object attach(ResultCompleter completer) {
      // Kind 3 stores the completer for the texture's next frame; every other kind posts a
      // DelayedFocusRunnable to the controller's executor and returns at once.
      switch (this.kind) {
         case 3:
            ((TextureSurface) this.target).frameCompleter.set(completer);
            return "textureViewImpl_waitForNextFrame";
         default:
            SessionController controller = (SessionController) this.target;
            controller.getClass();
            controller.executor.execute(new DelayedFocusRunnable(21, controller, completer));
            return "updateSessionConfigAsync";
      }
   }

   @Override
   public Object execute() {
      Object source = this.target;
      switch (this.kind) {
         case 6: {
            EventStoreDb store = (EventStoreDb) source;
            store.getClass();
            int marker = ClientMetrics.MARKER;
            // The builder starts with null parts, an empty entry list and an empty name;
            // QueryLambda fills it and the map from each drop row.
            ActionHandler metricsBuilder = new ActionHandler();
            metricsBuilder.primary = null;
            metricsBuilder.entries = new ArrayList<>();
            metricsBuilder.secondary = null;
            metricsBuilder.name = "";
            HashMap map = new HashMap<>();
            SQLiteDatabase database = store.getDatabase();
            // setTransactionSuccessful comes only after readCursor returns, so a throw ends the
            // transaction without committing and passes the exception on.
            database.beginTransaction();
            ClientMetrics metrics;
            try {
               metrics = (ClientMetrics) EventStoreDb.readCursor(
                  database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                  new QueryLambda(store, map, metricsBuilder, 10));
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return metrics;
         }
         case 7: {
            EventStoreDb store = (EventStoreDb) source;
            // For example, a clock of 10000 ms and a maxAgeMs of 3000 give a cutoff of 7000, so
            // events stamped below 7000 count as too old.
            long cutoff = store.clock.getTime() - store.config.maxAgeMs;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            int delete;
            try {
               // The same args array feeds both the count query and the delete, so both use one
               // cutoff.
               String[] args = {String.valueOf(cutoff)};
               Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
               try {
                  while (cursor.moveToNext()) {
                     int count = cursor.getInt(0);
                     String transportName = cursor.getString(1);
                     // Each transport's count is recorded as MESSAGE_TOO_OLD before its rows are
                     // deleted, inside the same transaction.
                     store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                  }
               } finally {
                  // The cursor is closed even when recording a drop throws.
                  cursor.close();
               }

               // delete returns the number of removed rows, which becomes the result.
               delete = database.delete("events", "timestamp_ms < ?", args);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return delete;
         }
         case 8: {
            EventStoreDb store = (EventStoreDb) ((MetricsUploader) source).store;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
               // Clearing the drop records and stamping the upload time share one transaction, so
               // either both happen or neither does.
               database.compileStatement("DELETE FROM log_event_dropped").execute();
               database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return null;
         }
         default: {
            StoreInitializer initializer = (StoreInitializer) source;
            // Each SendContext from the store query is scheduled with arguments 1 and false, one
            // call per context.
            for (SendContext context : (Iterable<SendContext>) ((EventStoreDb) initializer.store).inTransaction(new StoreQuery(0))) {
               initializer.workScheduler.schedule(context, 1, false);
            }

            return null;
         }
      }
   }

   @Override
   public Object f() {
      Object source = this.target;
      switch (this.kind) {
         case 14: {
            // Kind 14 calls a no-argument constructor; every failure becomes a RuntimeException.
            Constructor constructor = (Constructor) source;
            try {
               return constructor.newInstance();
            } catch (InstantiationException e) {
               throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                  + "' with no args", e);
            } catch (InvocationTargetException e) {
               // The constructor's own exception, not its reflective wrapper, becomes the cause.
               throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor)
                  + "' with no args", e.getCause());
            } catch (IllegalAccessException e) {
               AccessorHolder accessor = ReflectionUtil.accessor;
               throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            }
         }
         default: {
            Class type = (Class) source;
            try {
               return u_2.a.a(type);
            } catch (Exception e) {
               // Any exception from the fallback creator is wrapped with the type name in the
               // message.
               throw new RuntimeException("Unable to create instance of " + type
                  + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
         }
      }
   }
// CallbackDispatcher.java, first-commit lines 576-578
         case 0:
            ((ScheduledFuture) source).cancel(false);
            /**
             * cancel(false) leaves a task that has already started running to finish.
             */
            return;
// CallbackDispatcher.java, first-commit lines 645-648
   @Override
   public EventSource newEventSource(Request request, EventSourceListener listener) {
      return EventSources.a((OkHttpClient) this.target, request, listener);
   }
// CallbackDispatcher.java, first-commit lines 655-658
   @Override
   public Object map(Object value) {
      // The invoke result is cast to ValueHolder, so any other return type throws
      // ClassCastException.
      return (ValueHolder) ((SwitchLambda) this.target).invoke(value);
   }
