// A small replacement for the outside Triangulate library's Triangle, which no registry serves.
package org.processing.wiki.triangulate;

import processing.core.PVector;

public class Triangle {

  public PVector p1, p2, p3;

  public Triangle(PVector p1, PVector p2, PVector p3) {
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
  }
}
