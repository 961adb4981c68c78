// Stand-in for the Skeleton library's skeleton screen.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
