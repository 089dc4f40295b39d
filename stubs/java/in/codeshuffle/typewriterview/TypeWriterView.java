// Stand-in for the typewriter text view library, which no registry here serves: a TextView that
// types its text one character per delay on the main looper. The typing sound is the device's, so
// setWithMusic only keeps the flag.
package in.codeshuffle.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeWriterView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TypeWriterListener listener;
    private String text = "";
    private int typed;
    private long delay = 40;
    boolean withMusic;

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            if (typed < text.length()) {
                typed++;
                setText(text.substring(0, typed));
                if (listener != null) listener.onCharacterTyped(text, typed - 1);
                handler.postDelayed(this, delay);
            } else if (listener != null) {
                listener.onTypingEnd(text);
            }
        }
    };

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setWithMusic(boolean withMusic) {
        this.withMusic = withMusic;
    }

    public void setTypeWriterListener(TypeWriterListener listener) {
        this.listener = listener;
    }

    public void animateText(String text) {
        handler.removeCallbacks(typer);
        this.text = text;
        typed = 0;
        setText("");
        if (listener != null) listener.onTypingStart(text);
        handler.postDelayed(typer, delay);
    }

    public void removeAnimation() {
        handler.removeCallbacks(typer);
        if (listener != null) listener.onTypingRemoved(text);
    }
}
