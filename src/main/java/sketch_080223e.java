/*
 * Interactive editor for grid-snapped shapes whose vertices and ellipses can be randomly shifted
 * or scaled each time they are redrawn. Each frame, draw() renders the grid and lets fait() act on
 * the button hovered in the previous frame, or add a point through dessine(). It then replays the
 * record table through redessine() and redraws the buttons. Records live in parallel arrays
 * indexed up to the count nbp, and refer() pre-fills slot nbp every frame with the current
 * settings so the next record picks them up. sauver() and charger() round-trip the table as text,
 * and classe() exports the unaltered geometry as a Processing class.
 */
import java.io.PrintWriter;

import processing.core.PApplet;
import processing.core.PFont;

public class sketch_080223e extends PApplet {

/* generateur de formes altérées
-> ajouter barre d'outil ????
- ajouter fonction classe
- ajouter deformation totale alaétoire
- créer aperçu sans ombre
*/

PFont font;
PrintWriter output;
String[] input;
//------------------------------------------ Parametres
//General
int maxi;
/**
 * Size of the top button row; side-panel buttons follow from index nbm, so they are written nbm+k.
 */
int nbm;

//--------------------corps programme
int nbm2;
/**
 * Count of committed records; slot nbp is the pending one that refer() rewrites, and undo only
 * lowers this count.
 */
int nbp;
/**
 * Button under the mouse, or -1; set by menu() at the end of a frame and read by fait() on the
 * next one.
 */
int cmdt;
int cmdc;
/**
 * Drawing mode read by dessine(): 0 idle, 1 adding vertices, 2 awaiting an ellipse centre, 3
 * awaiting its size, 4 placing a reference point, 5 moving the origin.
 */
int cmda;
/**
 * Set on the first frame of a press and cleared on release, so a held press triggers one action
 * only.
 */
boolean waitRel;
/**
 * Keeps its previous value when a click lands exactly at the button's centre height.
 */
int randomchange;
int tmpcmda;

int nbACale;
/**
 * One factor per layer, read by testAlea(); all zero until the -, R or + buttons set them.
 */
float testRandom[];
boolean acRand;

//-----parametres globaux
float refx;
/**
 * With refx, the current reference offset relative to the origin, stamped into rx/ry of each new
 * record by refer().
 */
float refy;
/**
 * Stored coordinates are relative to this origin, so moving it moves the whole drawing.
 */
float solx;
float soly;
/**
 * Vertices placed exactly on this ground line keep this y despite random shifts.
 */
float basy;
//param random
int rmaxpx;
/**
 * Side-panel ranges counted in 5-pixel steps; refer() multiplies them by 5. The p ranges act on
 * positions, the c ranges on ellipse diameters.
 */
int rminpx;
int rmaxpy;
int rminpy;

int rmaxcx;
int rmincx;
int rmaxcy;
int rmincy;

int aleaCaleTmp;

boolean coTmp;

//----------------variables globales
float drx;
float dry;

/**
 * Random shift from the last reference record met in redessine(); it applies to every later record
 * until the next reference record.
 */
float alearefx;
float alearefy;

//table de donnée geographique
int cmd[];
/**
 * cmd holds -1 vertex, 0 begin shape, 1 end shape, 2 ellipse, 4 reference point; px/py are
 * relative to origin and reference offset, cx/cy are ellipse diameters.
 */
float px[];
float py[];
float cx[];
float cy[];
float rx[];
float ry[];
boolean co[];
int maxpx[];
int minpx[];
int maxpy[];
int minpy[];
int maxcx[];
int mincx[];
int maxcy[];
int mincy[];
/**
 * Index into testRandom.
 */
int aleaCale[]; // table de seuil
int aleaType[]; // 0; vecteur 1 multi
boolean enBas[];

//---------------------------------menu
float mx[];
float my[];
float mr[];
/**
 * Ellipse centre kept between the two clicks of ellipse mode.
 */
float tmpx;
float tmpy;
int tmpAleaType;

//------------------------------details taches
//------------------------------chaque tache a ses parametres
public void setup(){
  //----------------indice de calcul
   frameRate(20);  //selcet the screen size
   size(400,400);
   smooth();
   posMenu();
   //centre grid
   solx=floor((width/2)/5)*5;
   // For a 400x400 window this gives solx 200, soly 350 and basy 390, all on the 5-pixel grid.
   soly=floor(((height-height/8))/5)*5;
   refx=0;
   refy=0;
   basy=floor((height-10)/5)*5;
}         

/**
 * Top row: centres 35 px apart at y 35, radius 17 by integer division. Side panel: three per row,
 * button k at x = width-100 + 26*(k%3+1), i.e. 326, 352 or 378, and y = 10*(3*(k/3)+1)+100, giving
 * rows at 110, 140, 170 and so on, radius 10.
 */
public void posMenu(){
  //------------tableau menu
   int dec=35;//decalage entre les menus
   int rd=20;//rayon1
  for(int i=0;i<nbm;i++)
  {
    mx[i]=dec*(i+1);
    my[i]=dec;
    mr[i]=dec/2;//rayon
  }
  for(int i=nbm;i<nbm2+nbm;i++)
  {
    mx[i]=(width-100)+rd*1.3f*((i-nbm)%3+1);
    my[i]=rd/2*(floor((i-nbm)/3)*3+1)+100;
    mr[i]=rd/2;//rayon
  }
  font = loadFont("CourierNewPSMT-12.vlw");
  textFont(font,10);
  textAlign(CENTER);
}

/**
 * Grid first so it sits underneath; menu() last, so the buttons sit on top and cmdt is ready for
 * the next frame.
 */
public void draw(){
  //---------------------fond du dessin
  background(255);
  grid();
  stroke(100,50,0);
  fill(100,50,50,150);
  fait();
  redessine();
  menu();
}         

public void fait(){//fume de la fonction faire dessin
   // refer() runs before any commit, so slot nbp already holds the current settings when dessine()
   // writes it.
   refer();//ajoute un point de garde
   previsu();
   if(mousePressed==false)
   {
     waitRel=false;
   }
   if(mousePressed==true&&waitRel==false)
   {
     waitRel=true;
     cmdc=cmdt;//pour la couleur des boutons
     // With no button hovered, the click goes to the canvas.
     if(cmdt==-1){
       dessine();
     }
     if(cmdt==0)//debut de shapes
     {
       cmda=1;
       cmd[nbp]=0;
       nbp++;
     }
     if(cmdt==1)//fin de shapes
     {
       cmda=0;
       cmd[nbp]=1;
       nbp++;
     }
     if(cmdt==2)//ellipse
     {
       cmda=2;
     }
     if(cmdt==3)//undo
     {
       // Undo drops the last record of any kind; its data stays until overwritten.
       if(nbp>0){nbp--;}
     }
     if(cmdt==4)//sauver
     {
       sauver();//sauvegarde les donnees
     }
     if(cmdt==5)//load
     {
       charger();//charges
     }
     if(cmdt==6)//referencial
     {
       // The reference and origin buttons save the mode so dessine() can restore it after one
       // click.
       tmpcmda=cmda;
       cmda=4;
     }
     if(cmdt==7)//couture ON OFF
     {
       if(coTmp==true)
       {
         coTmp=false;
       }
       else if(coTmp==false)
       {
         coTmp=true;
       }
     }
     if(cmdt==8)
     {
       classe();
     }
     if(cmdt==9)//deplacement solx soly
     {
       tmpcmda=cmda;
       cmda=5;
     }
     // Side buttons nbm..nbm+11 form four min/label/max triples. A click above the centre adds one
     // step and a click below removes one; labels at nbm+1, +4, +7 and +10 change nothing. Two
     // clicks above max X take rmaxpx from 0 to 2, stamped as 10 px.
     if(cmdt>=nbm&&cmdt<=nbm+11)//ajout du pas en fonction du positionnement
     {
       if(mouseY<my[cmdt])
       {
         randomchange=1;
       }
       if(mouseY>my[cmdt])
       {
         randomchange=-1;
       }
       if(cmdt==(nbm+0)){rminpx=rminpx+randomchange;}
       if(cmdt==(nbm+2)){rmaxpx=rmaxpx+randomchange;}
       if(cmdt==(nbm+3)){rminpy=rminpy+randomchange;}
       if(cmdt==(nbm+5)){rmaxpy=rmaxpy+randomchange;}
       if(cmdt==(nbm+6)){rmincx=rmincx+randomchange;}
       if(cmdt==(nbm+8)){rmaxcx=rmaxcx+randomchange;}
       if(cmdt==(nbm+9)){rmincy=rmincy+randomchange;}
       if(cmdt==(nbm+11)){rmaxcy=rmaxcy+randomchange;}
     }
     // -, R and + set every layer to 0, a random value in [0,1), or 1, moving altered records to
     // their min end, a random point, or their max end.
     if(cmdt==(nbm+12))//check alea plus
     {
       for(int i=0;i<nbACale;i++)
       {
         testRandom[i]=0;
       }
     }
     if(cmdt==(nbm+13))//random
     {
       for(int i=0;i<nbACale;i++)
       {
         testRandom[i]=random(1);
       }
     }
     if(cmdt==(nbm+14))//plus
     {
       for(int i=0;i<nbACale;i++)
       {
         testRandom[i]=1;
       }
     }
     if(cmdt==(nbm+15))//calque de random
     {
       if(mouseY<my[cmdt]&&aleaCaleTmp<nbACale-1)
       {
         aleaCaleTmp++;
       }
       if(mouseY>my[cmdt]&&aleaCaleTmp>0)
       {
         aleaCaleTmp--;
       }
     }
     if(cmdt==(nbm+16))//vecteur ou triangul
     {
       tmpAleaType=(tmpAleaType+1)%2;
     }
     if(cmdt==(nbm+17))//random
     {
       if(acRand==true)
       {
         acRand=false;
       }
       else if(acRand==false)
       {
         acRand=true;
       }
     }
     if(cmdt==(nbm+18))//tout nulle
     {
       rmincy=0;
       rmaxcy=0;
       rmincx=0;
       rmaxcx=0;
       rminpy=0;
       rmaxpy=0;
       rminpx=0;
       rmaxpx=0;
     }
     // Position ranges become one step, stamped as 5, so type 1 records get factor 5/5 = 1 and
     // keep their place.
     if(cmdt==(nbm+19))
     {
       rminpy=1;
       rmaxpy=1;
       rminpx=1;
       rmaxpx=1;
       rmincy=0;
       rmaxcy=0;
       rmincx=0;
       rmaxcx=0;
     }
   }
}

public void refer(){//definition du point de garde
  // enBas is reset on every frame; only dessine() sets it.
  enBas[nbp]=false;
  aleaCale[nbp]=aleaCaleTmp;
  aleaType[nbp]=tmpAleaType;
  co[nbp]=coTmp;
  rx[nbp]=refx;
  ry[nbp]=refy;
  maxpx[nbp]=rmaxpx*5;
  minpx[nbp]=rminpx*5;
  maxpy[nbp]=rmaxpy*5;
  minpy[nbp]=rminpy*5;
  maxcx[nbp]=rmaxcx*5;
  mincx[nbp]=rmincx*5;
  maxcy[nbp]=rmaxcy*5;
  mincy[nbp]=rmincy*5;
}

public void previsu()//previsualisation du trace suivant
{
   // Rubber band from the last record's screen position to the snapped mouse, only in vertex mode
   // with no button hovered and when the last record is not a begin marker.
   if(nbp>0&&cmda==1&&cmdt==-1&&cmd[nbp-1]!=0)
   {
     line(px[nbp-1]+solx+rx[nbp-1],py[nbp-1]+soly+ry[nbp-1],floor(mouseX/5)*5,floor(mouseY/5)*5);
     if(coTmp==true&&nbp>1&&cmd[nbp-2]!=0)
     {
       line(px[nbp-2]+solx+rx[nbp-2],py[nbp-2]+soly+ry[nbp-2],px[nbp-1]+solx+rx[nbp-1],py[nbp-1]+soly+ry[nbp-1]);
     }
   }
   if(cmda==3)
   {
       // Diameters are twice the snapped mouse distance from the stored centre on each axis.
       ellipse(tmpx+solx+rx[nbp],tmpy+soly+ry[nbp],abs((tmpx+solx+rx[nbp])-floor(mouseX/5)*5)*2,abs((tmpy+soly+ry[nbp])-floor(mouseY/5)*5)*2);
   }
}

/**
 * Cases 1, 3 and 4 commit the pending slot and advance nbp; case 2 only stores a centre and case 5
 * only moves the origin.
 */
public void dessine()//defini la forme
{
    switch(cmda)
    {
      case 1://dessine point
      {
        cmd[nbp]=-1;
        // Example: mouse at 233 with solx 200 and rx 10 snaps to 230, giving px = 230-200-10 = 20.
        px[nbp]=(floor(mouseX/5)*5)-solx-rx[nbp];
        py[nbp]=(floor(mouseY/5)*5)-soly-ry[nbp];
        if(py[nbp]+soly+ry[nbp]==basy){enBas[nbp]=true;}
        nbp++;
      }
      break;
      case 2://enregistre la base de position ellipse
      {
        tmpx=(floor(mouseX/5)*5)-solx-rx[nbp];
        tmpy=(floor(mouseY/5)*5)-soly-ry[nbp];
        cmda=3;
      }
      break;
      case 3://dessine une ellipse
      {
        cmd[nbp]=2;
        px[nbp]=tmpx;
        py[nbp]=tmpy;
        // Centre at screen x 200 and mouse at 230 give cx = 60.
        cx[nbp]=abs((tmpx+solx+rx[nbp])-floor(mouseX/5)*5)*2;
        cy[nbp]=abs((tmpy+soly+ry[nbp])-floor(mouseY/5)*5)*2;
        // Finishing an ellipse leaves mode 0, so vertex mode needs the begin button again.
        cmda=0;
        nbp++;
      }
      break;
      case 4://dessine point de garde
      {
        cmd[nbp]=4;
        // The new offset reaches later records through refer() and is also kept in this marker's
        // own rx/ry.
        refx=(floor(mouseX/5)*5)-solx;
        refy=(floor(mouseY/5)*5)-soly;
        rx[nbp]=(floor(mouseX/5)*5)-solx;
        ry[nbp]=(floor(mouseY/5)*5)-soly;
        nbp++;
        cmda=tmpcmda;
      } 
      break;
      case 5://redefinition origin solaire
      {
        solx=floor(mouseX/5)*5;
        soly=floor(mouseY/5)*5;
        cmda=tmpcmda;
      }
      break;
    }
}         

public void redessine()//defini la forme statement
{
  // The shift restarts at zero each frame and changes only at reference records.
  alearefx=0;
  alearefy=0;
  drx=rx[0]+alearefx;//par defaut
  dry=ry[0]+alearefy;//par defaut
  stroke(0);
  fill(100,150);
  //point des formes
  for(int i=0;i<nbp;i++)
  {
    //var intermediaire point de garde
    drx=rx[i]+alearefx;//position
    dry=ry[i]+alearefy;//position
    // y alterations are subtracted below, so a positive value moves a point up.
    float testAlea=testAlea(minpx[i],maxpx[i],aleaType[i],aleaCale[i]);//indice temporaire dans la table
    float testAlea1=testAlea(minpy[i],maxpy[i],aleaType[i],aleaCale[i]);//indice temporaire dans la table
    //dessin
    if(cmd[i]==-1)//dessine point
    {
      if(co[i]==false)//non couture
      {
        if(aleaType[i]==0)//normal
        {
          // Type 0 adds offsets: minpx 0, maxpx 10 and layer factor 0.5 give +5 px.
          if(enBas[i]==false){vertex(px[i]+solx+drx+testAlea,py[i]+soly+dry-testAlea1);}
          else vertex(px[i]+solx+drx+testAlea,basy);
        }
        if(aleaType[i]==1)//multi
        {
          // Type 1 scales by factor/5: range 5..15 with factor 0.5 gives 10, doubling px around
          // origin plus reference offset.
          if(enBas[i]==false){vertex(px[i]*testAlea/5+solx+drx,py[i]*testAlea1/5+soly+dry);}
          else vertex(px[i]*testAlea/5+solx+drx,basy);
        }
      }
      if(co[i]==true)//couture
      {
        if(aleaType[i]==0)//normal
        {
          if(enBas[i]==false){curveVertex(px[i]+solx+drx+testAlea,py[i]+soly+dry-testAlea1);}
          else {curveVertex(px[i]+solx+drx+testAlea,basy);}
        }
        if(aleaType[i]==1)//multi
        {
          if(enBas[i]==false){curveVertex(px[i]*testAlea/5+solx+drx,py[i]*testAlea1/5+soly+dry);}
          else curveVertex(px[i]*testAlea/5+solx+drx,basy);
        }
      }
    }
    if(cmd[i]==0)//commencer une forme
    {
      beginShape();
    }
    if(cmd[i]==1)//fermer une forme
    {
      endShape();
    }
    if(cmd[i]==2)//dessine une ellipse
    {
      if(aleaType[i]==0)//normal
      {
        // Ellipse diameters always use additive alteration, whatever the record's type.
        ellipse(px[i]+solx+drx+testAlea,py[i]+soly+dry-testAlea1,cx[i]+testAlea(mincx[i],maxcx[i],0,aleaCale[i]),cy[i]+testAlea(mincy[i],maxcy[i],0,aleaCale[i]));
      }
      if(aleaType[i]==1)//multi
      {
        ellipse(px[i]*testAlea/5+solx+drx,py[i]*testAlea1/5+soly+dry,cx[i]+testAlea(mincx[i],maxcx[i],0,aleaCale[i]),cy[i]+testAlea(mincy[i],maxcy[i],0,aleaCale[i]));
      }
    }
    if(cmd[i]==4)//defini un point de garde
    {
      // Set after drx/dry were taken for this record, so it applies only to later records.
      alearefx=testAlea(minpx[i],maxpx[i],aleaType[i],aleaCale[i]);//indice temporaire dans la table
      alearefy=-testAlea(minpy[i],maxpy[i],aleaType[i],aleaCale[i]);//indice temporaire dans la table
    }
  }
  //parametre speciaux
  if(cmd[constrain(nbp-1,0,nbp)]==-1)//correction ombre
  {
    // If the last record is a vertex, the shape still open from its begin marker is ended here.
    endShape();
  }
}

public void menu()
{
  stroke(0);
  // If buttons overlap, the highest index under the mouse wins.
  cmdt=-1;//deselection de la commande
  //meme numero que le switch
  for(int i=0;i<nbm+nbm2;i++)//nbm menu
  {
    if(longueur(mouseX,mouseY,mx[i],my[i])<mr[i])
    {
      cmdt=i;
      fill(200);
    }
    else
    {
      fill(100);
    }
    // The last clicked button shows red over the hover colour.
    if(cmdc==i)
    {
      fill(200,0,0);
    }
    ellipse(mx[i],my[i],mr[i]*2,mr[i]*2);
  }
  //dessin du nom des menus
  fill(50);
  text("B Sha",mx[0],my[0]+3);
  text("E Sha",mx[1],my[1]+3);
  text("Elli",mx[2],my[2]+3);
  text("Undo",mx[3],my[3]+3);
  text("Save",mx[4],my[4]+3);
  text("Load",mx[5],my[5]+3);
  text("Ref",mx[6],my[6]+3);//referencial
  if(coTmp==true){text("C ON",mx[7],my[7]+3);}//couture
  if(coTmp==false){text("C OFF",mx[7],my[7]+3);}//couture
  text("Class",mx[8],my[8]+3);
  text("Sol",mx[9],my[9]+3);
  //menu suivant
  //modifier un pourcentage direction x
  text(rminpx,mx[nbm+0],my[nbm+0]+3);
  text("X",mx[nbm+1],my[nbm+1]+3);
  text(rmaxpx,mx[nbm+2],my[nbm+2]+3);
  //modifier un pourcentage direction y
  text(rminpy,mx[nbm+3],my[nbm+3]+3);
  text("Y",mx[nbm+4],my[nbm+4]+3);
  text(rmaxpy,mx[nbm+5],my[nbm+5]+3);
  //modifier un pourcentage direction x cercle
  text(rmincx,mx[nbm+6],my[nbm+6]+3);
  text("CX",mx[nbm+7],my[nbm+7]+3);
  text(rmaxcx,mx[nbm+8],my[nbm+8]+3);
  //modifier un pourcentage direction y cercle
  text(rmincy,mx[nbm+9],my[nbm+9]+3);
  text("CY",mx[nbm+10],my[nbm+10]+3);
  text(rmaxcy,mx[nbm+11],my[nbm+11]+3);
  //random option
  text("-",mx[nbm+12],my[nbm+12]+3);//0
  text("R",mx[nbm+13],my[nbm+13]+3);//random
  text("+",mx[nbm+14],my[nbm+14]+3);//1
  // The numbers drawn show range steps and the layer index, not pixels.
  text(aleaCaleTmp,mx[nbm+15],my[nbm+15]+3);//cale
  //type
  if(tmpAleaType==0){text("O",mx[nbm+16],my[nbm+16]+3);}
  if(tmpAleaType==1){text("M",mx[nbm+16],my[nbm+16]+3);}
  //----------------
  if(acRand==true){text("Rt",mx[nbm+17],my[nbm+17]+3);}
  if(acRand==false){text("Rf",mx[nbm+17],my[nbm+17]+3);}
  //----------------
  text("S0",mx[nbm+18],my[nbm+18]+3);//seuil 0
  text("S1",mx[nbm+19],my[nbm+19]+3);//seuil 1
}

public float longueur(float x1,float y1,float x2,float y2)
{
  return sqrt(sq(x2-x1)+sq(y2-y1));
}

public void grid(){
  //grillage/echelle
  stroke(0,100,100);
  // Dots every 5 px; both loops run to width.
  for(int i=0;i<width;i+=5){
    for(int i1=0;i1<width;i1+=5){
      point(i,i1);
    }
  }
  stroke(255,0,0);
  line(floor(mouseX/5)*5,0,floor(mouseX/5)*5,height);
  line(0,floor(mouseY/5)*5,width,floor(mouseY/5)*5);
  ellipse(refx+solx,refy+soly,3,3);
  stroke(0,0,255);// reference sol
  ellipse(solx,soly,2,2);
  line(1,soly,width,soly);
  line(1,basy,width,basy);
}

/**
 * Only begin, end, vertex and ellipse records are written, at x or y plus px+rx or py+ry, so
 * random ranges and reference markers are left out.
 */
public void classe(){
    output=createWriter("output/Forme.pde");//ecrit la forme en classe processing
    output.println("class Forme{");
    output.println("  void dessine(float x,float y){");
    for(int i=0;i<nbp;i++)//sans alteration
    {
      // Example: px 20, rx 10, py -40, ry 0 yields "x+30.0,y+-40.0".
      String pos="x+"+(px[i]+rx[i])+",y+"+(py[i]+ry[i]);
      if(cmd[i]==0){output.println("    beginShape();");}
      if(cmd[i]==1){output.println("    endShape();");}
      if(cmd[i]==-1&&co[i]==false){output.println("    vertex("+pos+");");}
      if(cmd[i]==-1&&co[i]==true){output.println("    curveVertex("+pos+");");}
      if(cmd[i]==2){output.println("    ellipse("+pos+","+cx[i]+","+cy[i]+");");}
    }
    output.println("  }");
    output.println("}");
    output.flush();
    output.close();
}

/**
 * Maps the layer factor onto [min,max]: min 10, max 30 and factor 0.25 give 15. With acRand off it
 * returns the neutral value for the type: 0 for offsets, 5 for scaling, since type 1 callers
 * divide by 5.
 */
public float testAlea(int min,int max, int type, int cale)
{
  float result=min+(max-min)*testRandom[cale];
  if(acRand==false){
    if(type==0){result=0;}
    if(type==1){result=5;}
  }
  return result;
}

//------------------Sauver donnee
public void sauver()
{
  
    // Writes the record count, then 19 lines per record in this order; charger() reads the same
    // order.
    output=createWriter("output/save.txt");
    output.println(nbp);
    for(int i=0;i<nbp;i++)//save
    {
    output.println(cmd[i]);
    output.println(px[i]);
    output.println(py[i]);
    output.println(cx[i]);
    output.println(cy[i]);
    output.println(rx[i]);
    output.println(ry[i]);
    output.println(co[i]);
    output.println(maxpx[i]);
    output.println(minpx[i]);
    output.println(maxpy[i]);
    output.println(minpy[i]);
    output.println(maxcx[i]);
    output.println(mincx[i]);
    output.println(maxcy[i]);
    output.println(mincy[i]);
    output.println(aleaCale[i]);
    output.println(aleaType[i]);
    output.println(enBas[i]);
    }
    output.flush();//Writes remaining data
    output.close();
}
//------------------Charger donnee
public void charger()
{
    //input grande quantite de donnee
    input=loadStrings("output/save.txt");
    // With no save file yet, the table is left unchanged.
    if(input==null){return;}//pas encore de sauvegarde
    // Only the table is restored; range settings and layer factors are not in the file.
    nbp=parseInt(input[0]);
    int i=0;
    int i2=0;
    while(i<nbp)
    {
      cmd[i]=parseInt(input[i2+1]);
      px[i]=parseFloat(input[i2+2]);
      py[i]=parseFloat(input[i2+3]);
      cx[i]=parseFloat(input[i2+4]);
      cy[i]=parseFloat(input[i2+5]);
      rx[i]=parseFloat(input[i2+6]);
      ry[i]=parseFloat(input[i2+7]);
      co[i]=parseBoolean(input[i2+8]);
      maxpx[i]=parseInt(input[i2+9]);
      minpx[i]=parseInt(input[i2+10]);
      maxpy[i]=parseInt(input[i2+11]);
      minpy[i]=parseInt(input[i2+12]);
      maxcx[i]=parseInt(input[i2+13]);
      mincx[i]=parseInt(input[i2+14]);
      maxcy[i]=parseInt(input[i2+15]);
      mincy[i]=parseInt(input[i2+16]);
      aleaCale[i]=parseInt(input[i2+17]);
      aleaType[i]=parseInt(input[i2+18]);
      enBas[i]=parseBoolean(input[i2+19]);
      i2=i2+19;
      i++;
    }
}

  static public void main(String args[]) {
    PApplet.main(new String[] { "sketch_080223e" });
  }

	/**
	 * Called from the constructor, so every array exists before setup() runs.
	 */
	private void initFields() {
		// Record capacity; nbp must stay below it.
		maxi = 10000;
		nbm = 10;
		nbm2 = 21;
		nbp = 0;
		cmdt = -1;
		cmdc = -1;
		cmda = 0;
		waitRel = false;
		randomchange = 0;
		nbACale = 100;
		testRandom = new float[nbACale];
		// Alteration starts on, but with every layer factor 0, altered records sit at their min.
		acRand = true;
		rmaxpx = 0;
		rminpx = 0;
		rmaxpy = 0;
		rminpy = 0;
		rmaxcx = 0;
		rmincx = 0;
		rmaxcy = 0;
		rmincy = 0;
		aleaCaleTmp = 0;
		coTmp = false;
		cmd = new int[maxi];
		px = new float[maxi];
		py = new float[maxi];
		cx = new float[maxi];
		cy = new float[maxi];
		rx = new float[maxi];
		ry = new float[maxi];
		co = new boolean[maxi];
		maxpx = new int[maxi];
		minpx = new int[maxi];
		maxpy = new int[maxi];
		minpy = new int[maxi];
		maxcx = new int[maxi];
		mincx = new int[maxi];
		maxcy = new int[maxi];
		mincy = new int[maxi];
		aleaCale = new int[maxi];
		aleaType = new int[maxi];
		enBas = new boolean[maxi];
		mx = new float[nbm + nbm2];
		my = new float[nbm + nbm2];
		mr = new float[nbm + nbm2];
		tmpx = 0.0f;
		tmpy = 0.0f;
		tmpAleaType = 0;

	}

	public sketch_080223e() {
		initFields();
	}


}
