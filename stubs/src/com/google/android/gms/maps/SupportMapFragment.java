// Stand-in for the Maps SDK's SupportMapFragment (play-services-maps), which can't run here: the real one needs Play
// services and shows only an error without them. This one holds a GoogleMap stand-in over its (blank) view and hands
// it to getMapAsync's callbacks on the main thread once the view exists, as the real fragment does.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverLater();
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, although the Maps SDK requires getMapAsync to be
        // called on the main thread.
        pending.add(callback);
        if (map != null) deliverLater();
    }

    /** The map while the view exists, else null (the stand-in's own member). */
    public GoogleMap getMap() {
        return map;
    }

    private void deliverLater() {
        handler.post(() -> {
            GoogleMap ready = map;
            if (ready == null || pending.isEmpty()) return;
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) callback.onMapReady(ready);
            // The map-loaded callback fires right after the ready callbacks. The real map calls it
            // only once its tiles have rendered.
            ready.onLoaded();
        });
    }
}
