/*
 * Shows a fixed-width popup of five playback speeds, from 1x to 2x, that highlights the tapped
 * speed and reports it to a SpeedListener. Each showAtLocation starts a 2.5 second countdown on a
 * Timer thread. When it fires, HideTimerTask posts a message to the handler, which dismisses the
 * popup on the handler's thread. dismiss cancels the pending countdown, and the next show builds a
 * fresh Timer. The caller must set the listener field before taps do anything.
 */
package app.support;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import app.util.StringHelper;
import livethop.livecrickettv.thopguidej13.R;

public class PlaybackSpeedPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the chosen multiplier, one of 1, 1.25, 1.5, 1.75 or 2.
     */
    public interface SpeedListener {

        void onSpeedSelected(float speed);

    }

    public Context context;
    public LayoutInflater inflater;
    public View contentView;
    public TextView speed1;
    public TextView speed125;
    public TextView speed15;
    public TextView speed175;
    public TextView speed2;

    public Timer timer;
    public HideTimerTask hideTask;

    /**
     * Stays null until assigned from outside, and while it is null, taps change neither colors nor
     * speed.
     */
    public SpeedListener listener;

    public PlaybackSpeedPopup(Context context) {
        super(context);
        this.context = context;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.skyblue_popupvideospeed_dialog, null);
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Converts 200 dp to pixels, so density 2.75 gives 550.0. Adding 0.5 before the int cast
        // rounds to the nearest pixel, so density 1.3125 gives 262.5 and a width of 263.
        float px = 200.0f * context.getResources().getDisplayMetrics().density;

        setWidth((int) (px + 0.5f));

        speed1 = contentView.findViewById(R.id.pop_speed_1);
        speed125 = contentView.findViewById(R.id.pop_speed_1_25);
        speed15 = contentView.findViewById(R.id.pop_speed_1_5);
        speed175 = contentView.findViewById(R.id.pop_speed_1_75);
        speed2 = contentView.findViewById(R.id.pop_speed_2);

        // Outside touches reach the popup, and with a background drawable set, PopupWindow
        // dismisses itself on such a touch.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        speed1.setOnClickListener(this);
        speed125.setOnClickListener(this);
        speed15.setOnClickListener(this);
        speed175.setOnClickListener(this);
        speed2.setOnClickListener(this);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // A Timer cannot be reused once cancelled, so any earlier timer and task are cancelled and
        // replaced, which restarts the 2500 ms countdown on every show.
        if (timer != null){
            timer.cancel();
        }
        if (hideTask != null){
            hideTask.cancel();
        }
        timer = new Timer();
        hideTask = new HideTimerTask();
        timer.schedule(hideTask, 2500);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here keeps a countdown from the last show from firing after a manual dismiss.
        if (timer != null){
            timer.cancel();
        }
        if (hideTask != null){
            hideTask.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Each case paints the tapped label in fontColor and the other four in colorWhite
            // before reporting its speed. Taps neither dismiss the popup nor restart the
            // countdown.
            switch (v.getId()) {
                case R.id.pop_speed_1:
                    StringHelper.setTextColorFromRes(context, R.color.fontColor, speed1);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed125);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed15);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed175);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed2);
                    listener.onSpeedSelected(1);
                    break;

                case R.id.pop_speed_1_25:
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed1);
                    StringHelper.setTextColorFromRes(context, R.color.fontColor, speed125);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed15);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed175);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed2);
                    listener.onSpeedSelected(1.25f);
                    break;

                case R.id.pop_speed_1_5:
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed1);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed125);
                    StringHelper.setTextColorFromRes(context, R.color.fontColor, speed15);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed175);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed2);
                    listener.onSpeedSelected(1.5f);
                    break;

                case R.id.pop_speed_1_75:
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed1);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed125);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed15);
                    StringHelper.setTextColorFromRes(context, R.color.fontColor, speed175);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed2);
                    listener.onSpeedSelected(1.75f);
                    break;

                case R.id.pop_speed_2:
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed1);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed125);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed15);
                    StringHelper.setTextColorFromRes(context, R.color.colorWhite, speed175);
                    StringHelper.setTextColorFromRes(context, R.color.fontColor, speed2);
                    listener.onSpeedSelected(2);
                    break;
            }
        }
    }

    /**
     * Runs on the Timer's background thread, so it only sends a message and never touches the
     * window itself.
     */
    public class HideTimerTask extends TimerTask {

        @Override
        public void run() {
            // What 0 is the only code the handler acts on.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    /**
     * Created by a field initializer when the popup is constructed, so it binds to the looper of
     * the constructing thread, and dismissal runs there.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                PlaybackSpeedPopup.this.dismiss();
            }
        }
    };
}
