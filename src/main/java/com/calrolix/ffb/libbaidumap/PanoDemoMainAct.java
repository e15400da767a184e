package com.calrolix.ffb.libbaidumap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.calrolix.ffb.libbasemap.entity.Definition;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Street panorama at the point given in the extras "lat" and "lng", with its address, the arrow
 * switch, the image definition picker and sliders for heading, pitch and zoom.
 */
public class PanoDemoMainAct extends Activity {
    PanoramaView panoramaView;
    TextView addressText;
    Button topoLinkButton;
    boolean topoLinkHidden = false;
    // Same order as PanoramaView.ImageDefinition: low, middle, high.
    List<Definition> definitions = new ArrayList<>();
    int selectedIndex = 2;
    private Button definitionButton;

    public static void start(Context context, double lat, double lng) {
        Intent intent = new Intent(context, PanoDemoMainAct.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        definitions.add(new Definition("低清"));
        definitions.add(new Definition("中清"));
        definitions.add(new Definition("高清"));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        addressText = new TextView(this);
        root.addView(addressText);
        panoramaView = new PanoramaView(this);
        panoramaView.setPanoramaViewListener(new PanoramaListener(this));
        root.addView(panoramaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        topoLinkButton = new Button(this);
        topoLinkButton.setText("隐藏全景箭头");
        topoLinkButton.setOnClickListener(new ToggleTopoLinkListener(this));
        buttons.addView(topoLinkButton);
        definitionButton = new Button(this);
        definitionButton.setText(definitions.get(selectedIndex).name);
        definitionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefinitionPicker();
            }
        });
        buttons.addView(definitionButton);
        Button arrowButton = new Button(this);
        arrowButton.setText("更换箭头");
        arrowButton.setOnClickListener(new ArrowTextureListener(this));
        buttons.addView(arrowButton);
        root.addView(buttons);

        // Heading 0..360 degrees, pitch -90..90 (progress minus 90), zoom level 1..5 (progress plus 1).
        root.addView(createSeekBar(360, 0, new HeadingSeekListener(this)));
        root.addView(createSeekBar(180, 90, new PitchSeekListener(this)));
        root.addView(createSeekBar(4, 0, new ZoomSeekListener(this)));
        setContentView(root);

        Intent intent = getIntent();
        panoramaView.setPanorama(intent.getDoubleExtra("lng", 0d), intent.getDoubleExtra("lat", 0d));
    }

    private SeekBar createSeekBar(int max, int progress, SeekBar.OnSeekBarChangeListener listener) {
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(listener);
        return seekBar;
    }

    private void showDefinitionPicker() {
        PopupWindow picker = CascadePickerHelper.createCascadePicker(this, selectedIndex, new PanoTabDefinitionListener(this), definitions);
        // The screen is dimmed while the picker is open; PopupDismissListener restores it.
        setWindowAlpha(0.5f);
        picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        picker.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Shows the panorama at the chosen definition; selectedIndex is its position in definitions.
     */
    void setDefinition(Definition definition) {
        definitionButton.setText(definition.name);
        panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.values()[selectedIndex]);
    }

    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
