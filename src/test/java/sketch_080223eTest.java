import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import processing.core.PApplet;
import processing.core.PGraphicsJava2D;

// le sketch pilote comme un utilisateur : un clic = trois images de draw()
public class sketch_080223eTest {

  @Rule public TemporaryFolder dossier = new TemporaryFolder();
  sketch_080223e s;

  @Before public void lance() {
    s = new sketch_080223e();
    PGraphicsJava2D g = new PGraphicsJava2D();
    g.setParent(s);
    g.setPrimary(false);
    g.setSize(400, 400);
    s.g = g;
    // Save and Class write under output/ in this folder, which is new for each test.
    s.sketchPath = dossier.getRoot().getPath();
    // setup() draws, so it needs an open frame like draw().
    s.g.beginDraw();
    s.setup();//charge aussi la police
    s.g.endDraw();
  }

  void image(int x, int y, boolean presse) {
    s.mouseX = x;
    s.mouseY = y;
    s.mousePressed = presse;
    s.g.beginDraw();
    s.draw();
    s.g.endDraw();
  }

  /**
   * Every click ends on a released frame, so the next click always starts from an unpressed mouse.
   */
  void clic(int x, int y) {
    image(x, y, false);
    image(x, y, true);
    image(x, y, false);
  }

  /**
   * Reads the blue byte of the ARGB pixel: fill(100,150) on white gives about 100*150/255 +
   * 255*105/255 ≈ 164, below 200, while white stays 255.
   */
  boolean rempli(int x, int y) {//gris de fill(100,150) sur blanc
    return (s.g.get(x, y) & 0xff) < 200;
  }

  void triangle() {
    clic(35, 35);//B Sha
    clic(102, 203);
    clic(200, 150);
    clic(250, 300);
    clic(70, 35);//E Sha
  }

  @Test public void polygone() {
    triangle();
    assertEquals(5, s.nbp);
    assertArrayEquals(new int[] {0, -1, -1, -1, 1}, Arrays.copyOf(s.cmd, 5));
    // 102 snaps to 100 and 203 to 200, so these values imply solx 200 and soly 350 before any Sol
    // click.
    assertEquals(-100, s.px[1], 0);//200-solx, sur la grille de 5
    assertEquals(-150, s.py[1], 0);//200-soly
    assertTrue(rempli(183, 217));
    assertFalse(rempli(117, 242));
  }

  @Test public void ellipse() {
    clic(105, 35);//Elli
    clic(150, 250);
    clic(200, 300);
    assertEquals(1, s.nbp);
    assertEquals(2, s.cmd[0]);
    assertEquals(-50, s.px[0], 0);
    assertEquals(-100, s.py[0], 0);
    // The drag from (150,250) to (200,300) is 50, so the stored size is twice the drag.
    assertEquals(100, s.cx[0], 0);
    assertEquals(100, s.cy[0], 0);
    assertTrue(rempli(152, 292));
    assertFalse(rempli(102, 202));
  }

  @Test public void annuler() {
    triangle();
    clic(140, 35);//Undo
    assertEquals(4, s.nbp);
    for (int i = 0; i < 5; i++) {
      clic(140, 35);
    }
    assertEquals(0, s.nbp);//pas en dessous de zero
    assertFalse(rempli(183, 217));
  }

  @Test public void sauverCharger() {
    triangle();
    clic(210, 35);//Load sans fichier : le dessin reste
    assertEquals(5, s.nbp);
    clic(175, 35);//Save
    String[] lignes = PApplet.loadStrings(new File(dossier.getRoot(), "output/save.txt"));
    // One header line with the element count, then 19 lines per element: 1 + 19*5 = 96.
    assertEquals(1 + 19 * 5, lignes.length);
    assertEquals("5", lignes[0]);
    for (int i = 0; i < 5; i++) {
      clic(140, 35);//Undo
    }
    assertFalse(rempli(183, 217));
    clic(210, 35);//Load
    assertEquals(5, s.nbp);
    assertArrayEquals(new int[] {0, -1, -1, -1, 1}, Arrays.copyOf(s.cmd, 5));
    assertEquals(0, s.px[2], 0);
    assertEquals(-50, s.py[3], 0);
    assertTrue(rempli(183, 217));
  }

  @Test public void referentiel() {
    clic(35, 35);//B Sha
    clic(245, 35);//Ref
    clic(100, 300);
    assertEquals(4, s.cmd[1]);
    assertEquals(-100, s.refx, 0);
    assertEquals(-50, s.refy, 0);
    clic(150, 200);//le trace reprend
    assertEquals(-1, s.cmd[2]);
    assertEquals(-100, s.rx[2], 0);
    // With refy -50 = 300-350, the y value is 200-350-(-50) = -100.
    assertEquals(50, s.px[2], 0);//150-solx-refx
    assertEquals(-100, s.py[2], 0);
  }

  @Test public void couture() {
    clic(280, 35);//C ON
    assertTrue(s.coTmp);
    clic(70, 35);//E Sha, B Sha, Undo : un seul element avant la souris
    clic(35, 35);
    clic(140, 35);
    image(200, 200, false);
    image(200, 200, false);
    clic(140, 35);
    triangle();
    assertTrue(s.co[1] && s.co[3]);
    assertFalse(rempli(183, 217));//curveVertex : trois points ne font pas de courbe
    clic(280, 35);//C OFF
    assertFalse(s.coTmp);
  }

  @Test public void sol() {
    triangle();
    clic(350, 35);//Sol
    clic(252, 382);
    assertEquals(250, s.solx, 0);
    assertEquals(380, s.soly, 0);
    assertTrue(rempli(233, 247));
    assertFalse(rempli(117, 203));
  }

  @Test public void pasEtSeuils() {
    clic(326, 105);//X min +
    clic(326, 105);
    clic(326, 115);//X min -
    clic(378, 195);//CY max +
    clic(352, 105);//X : rien
    assertEquals(1, s.rminpx);
    assertEquals(0, s.rmaxpx);
    assertEquals(1, s.rmaxcy);
    clic(35, 35);//B Sha
    clic(100, 200);
    assertEquals(5, s.minpx[1]);//en pixels
    assertEquals(5, s.maxcy[1]);
    clic(352, 290);//S1
    assertArrayEquals(new int[] {1, 1, 1, 1, 0, 0, 0, 0},
        new int[] {s.rminpx, s.rmaxpx, s.rminpy, s.rmaxpy, s.rmincx, s.rmaxcx, s.rmincy, s.rmaxcy});
    clic(326, 290);//S0
    assertArrayEquals(new int[8],
        new int[] {s.rminpx, s.rmaxpx, s.rminpy, s.rmaxpy, s.rmincx, s.rmaxcx, s.rmincy, s.rmaxcy});
  }

  @Test public void alteration() {
    clic(378, 105);//X max +2
    clic(378, 105);
    clic(378, 230);//+
    clic(105, 35);//Elli
    clic(100, 250);
    clic(110, 260);
    // Two X max steps of 5 pixels give the 10 pixel shift.
    assertTrue(rempli(117, 252));//decale de 10
    assertFalse(rempli(93, 252));
    clic(326, 230);//-
    assertTrue(rempli(93, 252));
    assertFalse(rempli(117, 252));
    clic(378, 230);//+
    clic(378, 260);//Rf
    assertFalse(s.acRand);
    assertTrue(rempli(93, 252));
    clic(378, 260);//Rt
    clic(352, 260);//M
    clic(105, 35);//Elli
    clic(150, 300);
    clic(160, 310);
    assertEquals(1, s.aleaType[1]);
    assertTrue(rempli(103, 347));//x*2, y*0
    clic(378, 260);//Rf
    assertTrue(rempli(153, 302));//sans alteration
    assertFalse(rempli(103, 347));
    clic(326, 265);//calque - : pas sous 0
    assertEquals(0, s.aleaCaleTmp);
    // Set directly to the last index so the next plus click tests the upper bound.
    s.aleaCaleTmp = s.nbACale - 1;
    clic(326, 255);//ni au dela de la table
    assertEquals(s.nbACale - 1, s.aleaCaleTmp);
    s.aleaCaleTmp = 0;
    clic(326, 255);//calque +
    clic(352, 230);//R
    clic(105, 35);//Elli
    clic(250, 150);
    clic(260, 160);
    assertEquals(1, s.aleaCale[2]);
    assertNotEquals(s.testRandom[0], s.testRandom[1], 0);
    for (float r : s.testRandom) {
      assertTrue(r >= 0 && r < 1);
    }
  }

  @Test public void classe() {
    triangle();
    clic(105, 35);//Elli
    clic(150, 250);
    clic(200, 300);
    clic(315, 35);//Class
    File forme = new File(dossier.getRoot(), "output/Forme.pde");
    assertArrayEquals(new String[] {"class Forme{", "  void dessine(float x,float y){",
        "    beginShape();", "    vertex(x+-100.0,y+-150.0);", "    vertex(x+0.0,y+-200.0);",
        "    vertex(x+50.0,y+-50.0);", "    endShape();", "    ellipse(x+-50.0,y+-100.0,100.0,100.0);",
        "  }", "}"}, PApplet.loadStrings(forme));
    clic(280, 35);//C ON
    triangle();
    clic(315, 35);//Class
    assertEquals("    curveVertex(x+-100.0,y+-150.0);", PApplet.loadStrings(forme)[9]);
  }
}
