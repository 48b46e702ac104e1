// Stands in for androidx.appcompat.app.AppCompatActivity, the activity base class MainActivity extends.
package c;

import android.app.Activity;

public class f_2 extends Activity {
}
