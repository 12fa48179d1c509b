// Stand-in for the media-player library's playlist parser factory.
package playlist;

import manifest.ManifestParser;

public interface PlaylistParserSource {
  ManifestParser copyWithConfig();

  ManifestParser createSourceWrapper(MultivariantList multivariantList, MediaList previousMediaList);
}
