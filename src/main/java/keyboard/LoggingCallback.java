/*
 * Task callback whose mode picks its logging: mode 0 ignores both success and failure, while any
 * other mode writes a debug message, "OK" on success and "error" on failure.
 */
package keyboard;

import android.util.Log;

import callbacks.TaskCallback;

public  final class LoggingCallback extends TaskCallback {
   public final int mode;

    public LoggingCallback(  int mode) {
        super(9 );
          this.mode=mode;
    }

      @Override
      public final void onFailure() {
        switch(this.mode){
            case 0:

                break;
            default:
                Log.d("sasas","error");

        }

    }

    @Override
    public final void onSuccess() {
          switch (this.mode) {
              case 0:
                  break;
              default:
                  Log.d("sasas","OK");
                  return;


          }

    }
}
