package telvavan.krishnavideostatus;

import a.b.j.a.m;

import android.os.Bundle;

public class MainActivity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only inflates activity_main and adds nothing else.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

}
