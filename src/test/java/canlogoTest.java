import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PVector;

public class canlogoTest {

  // MouseEvent's class initializer takes the AWT lock; run before any window exists, it cannot
  // deadlock with the toolkit thread, which initializes the class under that lock on a mouse crossing.
  @BeforeClass
  public static void initMouseEvent() throws Exception {
    Class.forName("java.awt.event.MouseEvent");
  }

  static canlogo start() throws Exception {
    canlogo sketch = new canlogo();
    PApplet.runSketch(new String[] { "canlogo" }, sketch);
    while (sketch.frameCount == 0) Thread.sleep(20);
    return sketch;
  }

  // Releases the mouse in the window through AWT, as a user's click does, and waits for the new mesh.
  static void click(canlogo sketch) throws Exception {
    ArrayList before = sketch.triangles;
    sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
        0, 200, 200, 1, false, MouseEvent.BUTTON1));
    while (sketch.triangles == before) Thread.sleep(20);
  }

  // Random points keep their distances, and the triangles cover all distinct points, the circle being the hull.
  static void assertMesh(canlogo sketch) {
    HashSet distinct = new HashSet();
    for (int i = 0; i < sketch.points.size(); i++) {
      PVector p = (PVector) sketch.points.get(i);
      // Keying by position text makes points at the same spot count once, whatever objects hold
      // them.
      distinct.add(p.x + "," + p.y);
      // The first 32 points are the fixed ones kept across clicks, so only later, random points
      // must meet the radius and spacing limits.
      if (i < 32) continue;
      assertTrue(p.mag() <= sketch.radius * .9f);
      for (int j = 0; j < sketch.points.size(); j++) {
        if (j != i) assertTrue(p.dist((PVector) sketch.points.get(j)) >= sketch.minDist);
      }
    }
    // A Delaunay mesh of n distinct points with h on its hull has 2n-2-h triangles, and here the
    // 19 circle points form the hull.
    assertEquals(2 * distinct.size() - 2 - 19, sketch.triangles.size());
  }

  @Test(timeout = 30000)
  public void startScalesOutlineAndDrawsMesh() throws Exception {
    canlogo sketch = start();
    PVector first = (PVector) sketch.logoPoints.get(0);
    assertEquals(0, first.x, 1e-4);
    assertEquals(-55, first.y, 1e-4);
    assertEquals(19, sketch.circlePoints.size());
    for (Object p : sketch.circlePoints) assertEquals(130, ((PVector) p).mag(), 1e-3);
    assertEquals(39.66f, sketch.minDist, 0.01f);
    assertTrue(sketch.points.size() > 32);
    assertMesh(sketch);
  }

  @Test(timeout = 30000)
  public void clickReplacesRandomPoints() throws Exception {
    canlogo sketch = start();
    ArrayList before = new ArrayList(sketch.points);
    click(sketch);
    for (int i = 0; i < 32; i++) assertSame(before.get(i), sketch.points.get(i));
    for (int i = 32; i < sketch.points.size(); i++) {
      // Every random point is a new object, and none is carried over from before the click.
      for (Object old : before) assertNotSame(old, sketch.points.get(i));
    }
    assertMesh(sketch);
  }

  @Test(timeout = 30000)
  public void clickGivesUpWhenNoPointFits() throws Exception {
    canlogo sketch = start();
    // Circle points lie 130 from the center, so no spot inside is 1000 from all of them and no
    // random point can be added.
    sketch.minDist = 1000;
    click(sketch);
    assertEquals(32, sketch.points.size());
    // This matches 2n-2-19 from assertMesh with n = 29: 2*29-2-19 = 37.
    assertEquals(37, sketch.triangles.size());
  }
}
