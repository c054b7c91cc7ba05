package generator.sample;

public enum Color { RED, GREEN, BLUE }
