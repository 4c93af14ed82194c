/*
 * Drives a checkable password-visibility end icon for an EditText, where "checked" means the text
 * is shown unmasked. Clicks go to the IconClickListener built with this delegate. Attaching a
 * field through setEditText refreshes the icon state at once. hidePassword and
 * hidePasswordIfNeeded put the masking back on, the latter only for password input types.
 */
package app.ui;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;
    // default eye icon drawable resource
    public int iconRes = 2131230924;

    public final IconClickListener clickListener = new IconClickListener(this, 2);

    public PasswordToggleDelegate(InputLayout inputLayout, int customIconRes) {
        super(inputLayout);
        // Zero means no custom icon, so the default resource above is kept.
        if (customIconRes != 0) {
            iconRes = customIconRes;
        }
    }

    @Override
    public final void refreshIcon() {
        applyIconState();
    }

    @Override
    public final int getContentDescriptionRes() {
        // content description string resource
        return 2131951925;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        // Checked means visible: a null field, or any transformation other than password masking,
        // counts as checked. So with no field attached the icon reads as checked.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // The icon is refreshed as soon as a field is attached, so its checked state matches that
        // field's current masking.
        applyIconState();
    }

    @Override
    public final void hidePasswordIfNeeded() {
        if ((editText != null) == true) {
            // The whole input type is compared, so only a field whose type equals one of these
            // four values exactly gets masked; any other field is left as it is.
            final boolean isPassword = (
                    editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            );
            if ((isPassword) == true) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public final void hidePassword() {
        if ((editText != null) == true) {
            // Unlike hidePasswordIfNeeded, this masks the text whatever the input type.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
