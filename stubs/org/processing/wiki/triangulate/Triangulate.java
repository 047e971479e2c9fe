// A small replacement for the outside Triangulate library, which no registry serves: the Delaunay
// triangulation itself is computed by JTS (org.locationtech.jts).
package org.processing.wiki.triangulate;

import java.util.ArrayList;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.triangulate.DelaunayTriangulationBuilder;

import processing.core.PVector;

public class Triangulate {

  public static ArrayList triangulate(ArrayList points) {
    ArrayList<Coordinate> sites = new ArrayList<Coordinate>();
    for (Object o : points) {
      PVector p = (PVector) o;
      sites.add(new Coordinate(p.x, p.y));
    }
    // The builder merges points that share coordinates, so repeated points give no degenerate triangle.
    DelaunayTriangulationBuilder builder = new DelaunayTriangulationBuilder();
    builder.setSites(sites);
    Geometry mesh = builder.getTriangles(new GeometryFactory());

    ArrayList<Triangle> triangles = new ArrayList<Triangle>();
    for (int i = 0; i < mesh.getNumGeometries(); i++) {
      Coordinate[] c = mesh.getGeometryN(i).getCoordinates();
      triangles.add(new Triangle(vector(c[0]), vector(c[1]), vector(c[2])));
    }
    return triangles;
  }

  private static PVector vector(Coordinate c) {
    return new PVector((float) c.x, (float) c.y);
  }
}
