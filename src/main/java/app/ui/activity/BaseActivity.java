/*
 * Base activity that runs ActivitySetup on every create and offers the class's simple name written
 * twice.
 */
package app.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cui.ActivitySetup;

public class BaseActivity extends AppCompatActivity {

    private String buildDoubledName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void spinThenGetName() {
        for (int index = 0; index < 14; index++) {
        }

        getDoubledName();
    }

    private void getNameThenSpin() {
        getDoubledSimpleName();

        for (int index = 0; index < 34; index++) {
        }
    }

    private void buildNameThenSpin() {
        buildDoubledName();

        for (int index = 0; index < 65; index++) {
        }

        getDoubledSimpleName();
    }

    /**
     * A subclass named SplashActivity gets "SplashActivitySplashActivity"; an anonymous class has
     * an empty simple name and gets an empty string.
     */
    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Runs after super.onCreate, so a subclass that sets its content after calling super, as
        // SplashActivity does, gets this setup first.
        ActivitySetup.configure(this, true);
        ActivitySetup.install(this);
    }

    /**
     * Same result as getDoubledName.
     */
    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void idleSpin() {
        for (int index = 0; index < 36; index++) {
        }
    }
}
