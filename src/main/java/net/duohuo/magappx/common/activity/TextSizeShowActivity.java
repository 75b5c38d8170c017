/*
 * Lets the user pick one of four text zooms and saves the choice at once. The buttons are built
 * from NAMES and ZOOMS, which line up index by index, and the saved zoom checks its button. Each
 * change resizes the sample, commits AppPreference.textZoom and fires setting_font so listeners
 * can restyle.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * Chooses the text size of pages (AppPreference.textZoom), with a sample shown at the size chosen;
 * a choice is kept at once and announced as the event setting_font.
 */
public class TextSizeShowActivity extends MagBaseActivity {
    private static final String[] NAMES = {"小", "标准", "大", "超大"};
    /**
     * Percent zooms matching NAMES by index, so the two arrays must stay the same length.
     */
    private static final int[] ZOOMS = {85, 100, 115, 130};
    /** The sample's size at 100%, in sp. */
    private static final float SAMPLE_SP = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_size_show_activity);
        setTitle("字体大小");
        final TextView sampleV = (TextView) findViewById(R.id.sample);
        final AppPreference preference = Ioc.get(AppPreference.class);
        // An unset or non-positive zoom counts as 100. A saved zoom not in ZOOMS checks no button
        // but still sizes the sample.
        int current = preference.textZoom > 0 ? preference.textZoom : 100;
        RadioGroup sizesV = (RadioGroup) findViewById(R.id.sizes);
        for (int i = 0; i < NAMES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are index plus 1, so checkedId minus 1 maps back into ZOOMS.
            button.setId(i + 1);
            button.setText(NAMES[i]);
            sizesV.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            if (ZOOMS[i] == current) {
                // Checked before the listener is set, so the starting choice is not saved or
                // announced again.
                button.setChecked(true);
            }
        }
        sampleV.setTextSize(TypedValue.COMPLEX_UNIT_SP, SAMPLE_SP * current / 100);
        sizesV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int zoom = ZOOMS[checkedId - 1];
                // For example, the third size at 115 gives 16 × 115 / 100 = 18.4sp; the float
                // constant keeps the fraction.
                sampleV.setTextSize(TypedValue.COMPLEX_UNIT_SP, SAMPLE_SP * zoom / 100);
                preference.textZoom = zoom;
                preference.commit();
                Ioc.get(EventBus.class).fireEvent(API.Event.setting_font);
            }
        });
    }
}
