/*
 * Drives one game robot as a thread: it reads whitespace-separated lines from the server and
 * answers each status line with a single command (move, noop or fire). run first parses a start
 * line holding id, field width, field height and alive count, then sends a strafe and discards the
 * reply. Each turn it consumes Info lines until a status line arrives, then parses position,
 * distance and ammo. ready, recalculate, dx, dy and fdir carry over between turns and decide which
 * of the three phases the robot is in: choose the nearest wall, walk to it, then patrol or fire.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

public class Control extends Thread{

  private PrintWriter out = null;
    private BufferedReader in = null;
    private Client client;

  private int PW;
  private int PH;
  private int pid;
  private int alive;
  private int x;
  private int y;
  /**
   * Set by getLine on a failed read and by the Dead or GameOver info lines; the main loop stops
   * once it is true.
   */
  private Boolean GameOver = false;

  public Control(Client client, PrintWriter out, BufferedReader in){ // constructor
      this.client = client;
      this.out =out;
      this.in =in;
    }


  public void writeLine(String s){
    out.println(s);
  }

  public String getLine()
  {
   String s;
   try{
    s = in.readLine();
    }
   catch (IOException e)
    {
        System.out.println("Socket error " + e); s = null;
    }
    // A closed or broken connection ends the game as the server's GameOver line does.
    if (s == null) { GameOver = true; s = "Info GameOver"; }
    return s;
  }

  public String[] token(String s)
                     {
                        // Splits on default whitespace, e.g. "Info Alive 3" gives three tokens.
                        StringTokenizer st = new StringTokenizer(s);
                        String[] p = new String[st.countTokens()];
                        for (int i = 0; i < p.length ; i++)
                            p[i] = st.nextToken();
                         return p;
                     }
  
  @Override
  public void run(){
	  //maak variabelen
    int ready = 1; /* Bepaalt of we klaar zijn om in een richting te bewegen */
    int recalculate = 1; /* Bepaalt of de bewegingsrichting opnieuw berekend moet worden */
    int dx=1; /* Bewegings variabele */
    int dy=0; /* Bewegings variabele */
    int fdir=0; /* Bepaalt in welke richting te schieten */
    
    
    //start
    String[] p = token(getLine());
    // When the start line is missing, getLine returns a two-token line, so parsing p[2] onward
    // would fail; returning here avoids that.
    if (GameOver) return;
    pid = Integer.parseInt(p[1]);
    PW = Integer.parseInt(p[2]);
    PH = Integer.parseInt(p[3]);
    alive = Integer.parseInt(p[4]);
    
    writeLine("strafe 0 0 1");
    // The reply to the strafe command is read and ignored.
    getLine();
	 
    while(!GameOver){
		//behandel informatie
      p = token(getLine());
		
      while(p[0].equals("Info"))
	{
        if (p[1].equals("Dead") || p[1].equals("GameOver"))
		{
			System.out.println("Game Over Man! Game Over");
			GameOver = true;
			// Leaves p holding this Info line; the GameOver check below then skips parsing it as a
			// status line.
			break;
		}
		if (p[1].equals("Alive"))
		{
			alive = Integer.parseInt(p[2]);
		}
		if (p[1].equals("PowerUp"))
		{
			if (p[2].equals("Teleport"))
			{
				ready = 1;
				recalculate = 1;
				System.out.println("Teleport. Recalculating");
				
			}
			else if (p[2].equals("ArmorUp"))
			{
				System.out.println("I have more armor. :)");
			}
			else if (p[2].equals("MoveFaster"))
			{
				System.out.println("Move Faster PowerUp.");
			}
			else if (p[2].equals("FireFaster"))
			{
				System.out.println("Fire Faster PowerUp.");
			}
			else if (p[2].equals("FireUp"))
			{
				System.out.println("FireUp powerUp.");
			}
			else if (p[2].equals("FireMoveFaster"))
			{
				System.out.println("My shots move faster, you are so dead.");
			}
			
		}
		p = token(getLine());
	}   
	if (!GameOver)
	{
	x = Integer.parseInt(p[1]);
	y = Integer.parseInt(p[2]);
	int dist = Integer.parseInt(p[3]);
	int ammo = Integer.parseInt(p[4]);
	Integer.parseInt(p[5]);
		
	//acties
      if(ready != 0){
	/* bepaal naar waar de robot moet gaan en zijn kogels schieten */
	if(recalculate != 0)
	{
		// Picks the nearest wall and a fire direction; with PW=100, PH=80, x=10, y=40, the left
		// wall is nearest, giving dx=-1 and fdir=90.
		if (x < PW-x && x < y && x < PH-y)
			{dx=-1; dy=0; fdir=90;}
		else if (PW-x < x && PW-x < y && PW-x < PH-y)
			{dx=1; fdir=270; dy=0;}
		else if (y < PH-y && y < x && y < PW-x)
			{dx=0; fdir=180; dy=-1;}
		else
			{dx=0; fdir=0; dy=1;}
		recalculate = 0;
		writeLine("noop");

	}
	//beweegrichtingen bepalingen
	else if(dist == 0)
	{
		if(dx != 0)
		{
			// The next step must stay within [0, PW-10]; at the edge the motion turns onto the
			// other axis keeping its sign, so dx=-1 becomes dy=-1, and ready drops to 0.
			if (dx+x <= PW-10 && dx+x >= 0)
				writeLine("move " + dx + " " + dy);
			else
			{
				ready = 0;
				writeLine("noop");
				dy = dx;
				dx = 0;
			}
		}
		else
		{
			if (dy+y <= PH-10 && dy+y >= 0)
				writeLine("move " + dx + " " + dy);
			else
			{
				ready = 0;
				writeLine("noop");
				dx = dy;
				dy = 0;
			}
		}
	}
	else 
        {
	 writeLine("noop");
        }
      }   
      else
      {
      // The robot fires only when ammo is 0 and alive is at least 1; otherwise it moves.
      if(ammo != 0 || alive < 1)    
      {
	if(dist == 0)
	{
		if(dx != 0)
		{
			// The robot bounces back and forth along one axis between 0 and the field size minus
			// 10.
			if (dx+x > PW-10 || dx+x < 0)
			dx = dx * -1;
		}
		else
		{
			if (dy+y > PH-10 || dy+y < 0)
				dy = dy * -1;
		}
		writeLine("move " + dx + " " + dy);
	}
	else {
	 writeLine("noop");
     }
      }
      else	//schiet richting die aangegeven is in de vorige stap
      {
	// Uses the fdir chosen in the last recalculation.
	writeLine("fire "+fdir);
	   
      }      
      }
	}
    }
  }  
  }
