/*
 * Draws a logo outline inside a ring of points, scatters extra random points between them and
 * draws a triangulation of all of them. The sketch builds the ring and logo points in setup,
 * scales the logo and derives a spacing threshold, then calls mouseReleased to fill points and
 * rebuild triangles. draw renders these shared lists on every frame, and each mouse release
 * scatters a fresh random set.
 */
import java.util.ArrayList;

import org.processing.wiki.triangulate.Triangle;
import org.processing.wiki.triangulate.Triangulate;

import processing.core.PApplet;
import processing.core.PVector;

public class canlogo extends PApplet {



ArrayList triangles = new ArrayList();
ArrayList points = new ArrayList();
ArrayList logoPoints = new ArrayList();
ArrayList circlePoints = new ArrayList();

float radius = 130;
/**
 * Number of ring points: 19 points spaced TWO_PI/19 apart.
 */
float res = 19;

/**
 * Starts huge so the first measured gap replaces it; it ends as the smallest consecutive logo gap,
 * 36.06 scaled by 1.1, about 39.7.
 */
float minDist = 9999;

public void setup() {
  size(400,400);
  smooth();
  
  for(int i = 0; i < res; i++) {
    float a = map(i,0,res,0,TWO_PI);
    addCirclePoint(new PVector(radius*cos(a),radius*sin(a)));
  }

  addLogoPoint(new PVector(0,-50));
  addLogoPoint(new PVector(-40,-50));
  addLogoPoint(new PVector(-60,-10));
  addLogoPoint(new PVector(-40,20));
  addLogoPoint(new PVector(0,20));
  addLogoPoint(new PVector(-20,50));
  addLogoPoint(new PVector(20,50));
  addLogoPoint(new PVector(60,50));
  addLogoPoint(new PVector(40,20));
  addLogoPoint(new PVector(0,20));
  addLogoPoint(new PVector(20,-10));
  addLogoPoint(new PVector(40,20));
  // (0,20) and (40,20) are visited again, so points holds those positions more than once;
  // only logoPoints order decides the drawn outline.
  addLogoPoint(new PVector(0,20));    


  // Must run before calcMinDistance so the threshold uses scaled gaps; the in-place mult also
  // moves the same objects held in points.
  scaleLogoPoints(1.1f);

  calcMinDistance();
  // Builds the first random point set and triangulation before any drawing.
  mouseReleased();

}

public void addLogoPoint(PVector p) {
  logoPoints.add(p);
  points.add(p);
}

public void addCirclePoint(PVector p) {
  circlePoints.add(p);
  points.add(p);
}

public void calcMinDistance() {
  for(int i = 1; i < logoPoints.size(); i++) {
    float d = ((PVector) logoPoints.get(i-1)).dist((PVector) logoPoints.get(i));
    if(d < minDist) minDist = d;
  }
}

public void scaleLogoPoints(float s) {
  for(int i = 0; i < logoPoints.size(); i++) {
    ((PVector) logoPoints.get(i)).mult(s);
  }
}

/**
 * Tries up to 150 candidates within 0.9 of the radius. A candidate is kept only if the loop
 * finishes without a break, meaning no existing point lies closer than minDist; otherwise nothing
 * is added.
 */
public void fitRandomPoint() {
  boolean fit = false;

  int counter = 0;

  PVector v = new PVector();
  while(!fit && counter < 150) {
    float a = random(0,TWO_PI);
    float r = random(0,radius*.9f);
    v.x = r * sin(a);
    v.y = r * cos(a);

    counter++;

    for(int i = 0; i < points.size(); i++) {
      if(v.dist((PVector)points.get(i)) < minDist) {
        fit = false;
        break;
      }
      else fit = true;
    }
  }

  if(fit == true) points.add(v);
}

public void draw() {
 
  // update background & set drawing mode to the center of the screen

  background(240);
  // Point coordinates are centred on the origin, so this shift puts them mid-window.
  translate(width * .5f, height * .5f);
  noStroke();
  strokeWeight(1);
 
  // draw points as little ellipses

  fill(0,0,0);
  for(int i = 0; i < points.size(); i++) {
    PVector p = (PVector) points.get(i);
    ellipse(p.x,p.y,2.5f,2.5f);
  }

  // draw triangles

  noFill();
  stroke(0,40);
  beginShape(TRIANGLES);

  for(int i = 0; i < triangles.size(); i++) {
    Triangle t = (Triangle) triangles.get(i);
    vertex(t.p1.x,t.p1.y);
    vertex(t.p2.x,t.p2.y);
    vertex(t.p3.x,t.p3.y);
  }
  endShape();
  
  // draw outline

  stroke(0);
  strokeWeight(3);

  for(int i = 1; i < logoPoints.size(); i++) {
    PVector p0 = (PVector) logoPoints.get(i - 1);
    PVector p1 = (PVector) logoPoints.get(i);
    
    line(p0.x,p0.y,p1.x,p1.y);
  }

 for(int i = 1; i < circlePoints.size() + 1; i++) {
    PVector p0 = (PVector) circlePoints.get(i-1);
    // The modulo wraps the last index to 0, closing the ring.
    PVector p1 = (PVector) circlePoints.get(i % circlePoints.size());

    line(p0.x,p0.y,p1.x,p1.y);
  }
}

public void mouseReleased() {
  points.clear();

  for(int i = 0; i < logoPoints.size(); i++) {
    points.add(logoPoints.get(i));
  }

  for(int i = 0; i < circlePoints.size(); i++) {
    points.add(circlePoints.get(i));
  }

  for(int i = 0; i < 60; i++) {
    fitRandomPoint();

  }   
 
  triangles.clear();
  // Triangulates every current point, including the random ones just added.
  triangles = Triangulate.triangulate(points);
}
  static public void main(String args[]) {
    PApplet.main(new String[] { "--bgcolor=#FFFFFF", "canlogo" });
  }
}
