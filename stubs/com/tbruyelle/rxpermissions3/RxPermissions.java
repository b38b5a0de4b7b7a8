// A small working replacement for RxPermissions (com.tbruyelle.rxpermissions3) over RxJava 2: checks runtime
// permissions and asks for the missing ones through the activity's result registry (ActivityCompat.requestPermissions).
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits one Permission, granted only when every permission given is granted. Already granted: emits at once. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            String name = TextUtils.join(", ", permissions);
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(name, true));
            }
            AsyncSubject<Permission> result = AsyncSubject.create();
            ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    answers -> {
                        boolean all = !answers.isEmpty();
                        for (String p : missing) {
                            all &= Boolean.TRUE.equals(answers.get(p));
                        }
                        holder[0].unregister();
                        result.onNext(new Permission(name, all));
                        result.onComplete();
                    });
            holder[0] = launcher;
            // Ask once subscribed; AsyncSubject keeps the answer even if it comes back at once.
            return result.doOnSubscribe(d -> launcher.launch(missing.toArray(new String[0])));
        });
    }
}
