// Stand-in for the media-player library's store access role.
package store;

public interface StoreAccess {}
