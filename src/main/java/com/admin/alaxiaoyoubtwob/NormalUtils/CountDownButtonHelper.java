/*
 * Turns a TextView into a countdown button: the constructor builds a CountDownTimer that writes
 * the remaining seconds into the view on each tick and restores the default text when it ends.
 * start() disables the view and then runs the timer. On finish, the view is enabled again and the
 * optional listener is notified. setOnFinishListener may be called before or after start, because
 * onFinish reads the listener field only when the timer ends.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时按钮帮助类
 */

public class CountDownButtonHelper {
        /**
         * Created once in the constructor, so every start() call restarts this same timer.
         */
        private CountDownTimer countDownTimer;
        /**
         * May stay null; onFinish checks for that before calling it.
         */
        private OnFinishListener listener;
        private TextView button;

        /**
         * timeSeconds is not read here. intervalSeconds sets the tick period, and defaultString is
         * the label restored when the timer finishes.
         */
        public CountDownButtonHelper(final TextView button, final String defaultString, final int timeSeconds, final int intervalSeconds) {
                this.button = button;

                // 总时长固定为 60 秒
                countDownTimer = new CountDownTimer(60000, intervalSeconds * 1000 - 10) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                                // The 15 ms added makes the division round up values that sit just
                                // under a whole second. For example, 58990 becomes 59005 / 1000 =
                                // 59, shown as "59S".
                                long time = (millisUntilFinished + 15) / 1000;
                                button.setText(time + "S");
                        }

                        @Override
                        public void onFinish() {
                                // Re-enables the view that start() disabled, so the user can
                                // trigger it again.
                                button.setEnabled(true);
                                button.setText(defaultString);
                                if (null != listener)
                                        listener.finish();
                        }
                };
        }

        public void start() {
                // The view is disabled first so it cannot be clicked again while the countdown
                // runs.
                button.setEnabled(false);
                countDownTimer.start();
        }

        public void setOnFinishListener(OnFinishListener listener) {
                this.listener = listener;
        }

        public interface OnFinishListener {
                void finish();
        }
}
