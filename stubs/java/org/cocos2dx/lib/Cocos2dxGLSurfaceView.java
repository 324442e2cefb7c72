/*
 * Stand-in for the cocos2d-x engine's GL view (the engine and its renderer are outside this
 * project): a GLSurfaceView with no renderer that keeps its text field.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private Cocos2dxEditText mTextField;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextField(Cocos2dxEditText textField) {
        mTextField = textField;
    }

    public Cocos2dxEditText getTextField() {
        return mTextField;
    }

    public void onDestroy() {
        Log.d("Cocos2dxGLSurfaceView", "onDestroy");
    }
}
