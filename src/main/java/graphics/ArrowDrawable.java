package graphics;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle's arrow (DrawerArrowDrawable); mirrored tells whether it is drawn vertically
 * mirrored, which DrawerArrowDrawable does not report.
 */
public class ArrowDrawable extends DrawerArrowDrawable {

    public boolean mirrored;

    public ArrowDrawable(Context context) {
        super(context);
    }

    @Override
    public void setVerticalMirror(boolean verticalMirror) {
        // Every change passes through here, so mirrored holds the last value set; the field starts
        // false.
        mirrored = verticalMirror;
        super.setVerticalMirror(verticalMirror);
    }
}
