package com.mivorio.dev759850.app979576;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Police-call menu: opens the girl's calls (NinaActivity) or the cancellation calls
 * (CancelacionActivity).
 */
public class PoliciaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policia);
    }

    // Called from the layout's onClick.
    public void openCalls(View view) {
        switch (view.getId()) {
            case R.id.button_nina:
                startActivity(new Intent(this, NinaActivity.class));
                break;
            case R.id.button_cancelacion:
                startActivity(new Intent(this, CancelacionActivity.class));
                break;
        }
    }
}
