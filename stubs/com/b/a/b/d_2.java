// The image loader under the names the code calls: the served Universal Image Loader's ImageLoader,
// with a() for its one instance and a(e_2) for init.
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {

    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void a(e_2 config) {
        init(config.configuration);
    }
}
