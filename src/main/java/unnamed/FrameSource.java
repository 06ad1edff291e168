package unnamed;

public interface FrameSource {
    public long getDurationMillis();

    public float getProgress();

    public EasingCurve getEasing();
}
