// Stand-in for the media-player library's audio sink: keeps its builder's processor chain and context source.
package audiosink;

public class BuiltSink {
  public final Object processorChain;
  public final Object contextSource;

  public BuiltSink(SinkBuilder builder) {
    this.processorChain = builder.processorChain;
    this.contextSource = builder.contextSource;
  }
}
