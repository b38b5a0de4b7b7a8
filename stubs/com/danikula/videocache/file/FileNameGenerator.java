// A small working replacement for AndroidVideoCache's FileNameGenerator: names the cache file for a URL.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
