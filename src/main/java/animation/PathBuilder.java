package animation;

import shape.ArcPathSegment;
import shape.ArcSegment;
import shape.LineSegment;
import shape.PathPoint;
import shape.PathSegment;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * segments holds points that applyTo replays. segmentPoints holds the line and arc pieces added
 * while the path is built.
 */
public final class PathBuilder {
  public Object segments;
  public Object segmentPoints;
  public float startRadius;
  public float lastX;
  public float lastY;
  public float sweepAngle;
  public float currentAngle;

  public PathBuilder() {
    this.segments = new ArrayList();
    this.segmentPoints = new ArrayList();
    this.reset(0.0F, 270.0F, 0.0F);
  }

  /**
   * Leaves every field at its default, so segments and segmentPoints stay null until something
   * assigns them.
   */
  public PathBuilder(int i) {
  }

  public void rotateTo(float f) {
    if (this.currentAngle != f) {
      // Gives the clockwise turn as a value from 0 to 360. For example, going from 350 to 10 gives
      // (10 - 350 + 360) % 360 = 20.
      float f2 = ((f - this.currentAngle) + 360.0F) % 360.0F;
      // Turns over 180 add no arc and leave currentAngle unchanged.
      if (!(f2 > 180.0F)) {
        ArcSegment arc = new ArcSegment(this.lastX, this.lastY, this.lastX, this.lastY);
        arc.startAngle = this.currentAngle;
        arc.sweepAngle = f2;
        ArcPathSegment segment = new ArcPathSegment(arc);
        ((ArrayList) this.segmentPoints).add(segment);
        this.currentAngle = f;
      }

    }
  }

  /**
   * Replays only segments. The pieces in segmentPoints are not drawn here.
   */
  public void applyTo(Matrix matrix, Path path) {
    ArrayList segmentList = (ArrayList) this.segments;
    int count = segmentList.size();

    for(int index = 0; index < count; ++index) {
      PathSegment segment = (PathSegment)segmentList.get(index);
      segment.apply(matrix, path);
    }

  }

  public void lineTo(float x, float y) {
    PathPoint point = new PathPoint();
    point.x = x;
    point.y = y;
    ((ArrayList) this.segments).add(point);
    LineSegment segment = new LineSegment(point, this.lastX, this.lastY);
    // The heading is the line's angle plus 270.
    float angle = segment.getAngle() + (float)270;
    float endAngle = segment.getAngle() + (float)270;
    // The joining arc is added before the line, so the pieces in segmentPoints stay in drawing
    // order.
    this.rotateTo(angle);
    ((ArrayList) this.segmentPoints).add(segment);
    this.currentAngle = endAngle;
    this.lastX = x;
    this.lastY = y;
  }

  public void reset(float startRadius, float startAngle, float sweepAngle) {
    this.startRadius = startRadius;
    this.lastX = 0.0F;
    // The path starts at (0, startRadius).
    this.lastY = startRadius;
    this.currentAngle = startAngle;
    // This stores the end angle, not the sweep. For example, a start of 270 with a sweep of 180
    // gives 90.
    this.sweepAngle = (startAngle + sweepAngle) % 360.0F;
    ((ArrayList) this.segments).clear();
    ((ArrayList) this.segmentPoints).clear();
  }
}
