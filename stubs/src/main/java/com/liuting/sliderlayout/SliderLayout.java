// Stand-in for the slider library's SliderLayout (not served by any registry here): shows the
// picture (a drawable id) at the chosen index of its list.
package com.liuting.sliderlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

public class SliderLayout extends ImageView {

    private List<Object> pictures;
    private int pictureIndex;

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setPictureIndex(int index) {
        pictureIndex = index;
        show();
    }

    public void setList(List<Object> pictures) {
        this.pictures = pictures;
        show();
    }

    private void show() {
        if (pictures != null && pictureIndex < pictures.size()) {
            setImageResource((Integer) pictures.get(pictureIndex));
        }
    }
}
