// Stand-in for the DiscreteSeekBar widget library: a plain SeekBar that reports to its listener and keeps its value transformer.
package com.calrolix.ffb.lib_discreteseekbar.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    private NumericTransformer numericTransformer;
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /** The same listener under its obfuscated names: a(bar) stop, b(bar) start, a(bar, value, fromUser) change. */
    public interface c_2 {
        void a(DiscreteSeekBar seekBar);

        void b(DiscreteSeekBar seekBar);

        void a(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }

    /** Maps the raw progress to the value shown. */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    /** The same transformer under its obfuscated name. */
    public abstract static class b_2 extends NumericTransformer {
        public abstract int a(int value);

        @Override
        public int transform(int value) {
            return a(value);
        }
    }

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library widget, a View, this is a SeekBar: setOnSeekBarChangeListener would
        // replace this bridge and silence the progress listener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        // Never applied here; the library formats its indicator text with it.
        numericTransformer = transformer;
    }

    public NumericTransformer getNumericTransformer() {
        return numericTransformer;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setOnProgressChangeListener(final c_2 listener) {
        this.listener = new OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                listener.a(seekBar, value, fromUser);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                listener.b(seekBar);
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                listener.a(seekBar);
            }
        };
    }
}
