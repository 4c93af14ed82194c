// Stand-in for androidx.appcompat.app.ActionBar (called com.bumptech.glide.c_2 in the compiled files), with the
// compiled member names MainActivity calls: written for this project. It hands on to the framework action bar.
package appcompat;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // setDisplayShowHomeEnabled(true)
    public void G() {
        bar.setDisplayShowHomeEnabled(true);
    }

    // setDisplayHomeAsUpEnabled
    public void B(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // setHomeButtonEnabled(true)
    public void E() {
        bar.setHomeButtonEnabled(true);
    }
}
