// Stand-in for the media-player library's store.
package store;

public class StoreSource {}
