// Stand-in for androidx.appcompat.app.AppCompatActivity, under the name the files use: written for this project.
package appcompat;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
