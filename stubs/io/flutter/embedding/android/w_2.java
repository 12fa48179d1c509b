// Stand-in for the Flutter engine's fragment activity.
package io.flutter.embedding.android;

public class w_2 {}
