// Stand-in for the CustomToggleButton library, which is not served (stubs/, see README): a
// CompoundButton in the platform's toggle style. A click checks or unchecks it; its label stays.
package me.rishabhkhanna.customtogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CustomToggleButton extends CompoundButton {
  public CustomToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.buttonStyleToggle);
  }
}
