// Stand-in for the gallery module's bootstrap.
package com.gbaldera.titouchgallery;

public final class TitouchgalleryBootstrap
{
}
