/*
 * Builds a seven-column grid of 28 faces, with a delete key in the last cell, and sends each tap
 * into whichever EditText was bound last. The grid is the layout's only child, and the panel
 * starts GONE; show and hide only switch its visibility. Until bindContentView is called, taps do
 * nothing.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The face (emoji) panel under a text field. It starts hidden; {@link #show()} and {@link #hide()}
 * toggle it. A tap on a face puts it into the bound field at the cursor; the last key deletes the
 * character before the cursor.
 */
public class FaceLayout extends LinearLayout {
    /**
     * Marks the delete cell. Taps are matched against it by value, so it must differ from every
     * face.
     */
    private static final String DELETE = "⌫";
    private static final String[] FACES = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😉",
            "😊", "😋", "😎", "😍", "😘", "🙂", "🤗",
            "🤔", "😐", "😏", "😣", "😥", "😮", "😴",
            "😜", "😒", "😔", "😢", "😭", "😡", DELETE};
    private EditText contentView;

    public FaceLayout(Context context) {
        this(context, null);
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        // Resource id 0 is never inflated, because getView builds each cell itself as a centred
        // TextView with 8dp of padding above and below.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, FACES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView face = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                int pad = (int) (getResources().getDisplayMetrics().density * 8);
                face.setPadding(0, pad, 0, pad);
                face.setGravity(Gravity.CENTER);
                face.setTextSize(24);
                face.setText(getItem(position));
                return face;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (contentView == null) {
                    return;
                }
                if (DELETE.equals(FACES[position])) {
                    // A key down and a key up of the delete key make the field delete as its own
                    // backspace would, so the field handles the cursor and any selection.
                    contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else {
                    // The selection ends may come reversed, or be -1 when the field has no cursor.
                    // Taking their min and max and clamping both to 0 gives a valid range: a
                    // selection from 5 back to 2 is replaced by the face, and with no cursor the
                    // face goes in at the start.
                    int start = contentView.getSelectionStart(), end = contentView.getSelectionEnd();
                    contentView.getText().replace(Math.max(Math.min(start, end), 0), Math.max(Math.max(start, end), 0), FACES[position]);
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** The field that the faces go into. */
    public void bindContentView(EditText contentView) {
        this.contentView = contentView;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
