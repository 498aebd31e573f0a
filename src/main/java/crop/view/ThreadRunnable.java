/*
 * Wraps a background job for CropImageActivity. It adds itself to the activity's list a, runs the
 * task, and afterwards posts finishCallback to the given handler. The post happens even when the
 * task throws.
 */
package crop.view;

import android.app.ProgressDialog;
import android.os.Handler;

import async.TaskRunner;

import com.soundcloud.android.crop.CropImageActivity;

import java.util.ArrayList;

public final class ThreadRunnable implements Runnable {
  
  public final Runnable task;
  public final Handler handler;
  public final ProgressDialog dialog;
  public final CropImageActivity activity;
  /**
   * TaskRunner built with this wrapper and code 10; it is the object posted after the task.
   */
  public final TaskRunner finishCallback = new TaskRunner(this, 10);

  public ThreadRunnable(CropImageActivity activity, Runnable task, ProgressDialog dialog, Handler handler) {
            this.activity = activity;
            this.dialog = dialog;
            this.task = task;

            // Register this job with the activity once.
            ArrayList threads = this.activity.a;
            if (!threads.contains(this)) {
                threads.add(this);
            }

            this.handler = handler;
        }

        @Override
        public void run() {
            final Handler h = this.handler;
            final Runnable finish = this.finishCallback;
            try {
                task.run();
            } finally {
                // In finally, so the callback is posted even when task.run throws; the exception
                // still reaches the thread.
                h.post(finish);
            }
        }
}
