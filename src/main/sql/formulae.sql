-- Source of the bundled formulae.db. The build runs:
--   sqlite3 formulae.db ".read src/main/sql/formulae.sql"
-- Every table is dropped first so a rebuild is idempotent.
-- Formula markup: ^( ^) superscript, _( _) subscript, #tokens for symbols, ; line break.

DROP TABLE IF EXISTS equations;
DROP TABLE IF EXISTS fcngroups;
DROP TABLE IF EXISTS namedrxns;
DROP TABLE IF EXISTS crystals;
DROP TABLE IF EXISTS constants;
DROP TABLE IF EXISTS calculus;
DROP TABLE IF EXISTS aminoacids;
DROP TABLE IF EXISTS spectro;
DROP TABLE IF EXISTS user;

-- ---------------------------------------------------------------------------
-- equations: name, formula, description, image, copy, image2, link
-- ---------------------------------------------------------------------------
CREATE TABLE equations (
    _id         INTEGER PRIMARY KEY,
    name        TEXT,
    formula     TEXT,
    description TEXT,
    image       TEXT,
    copy        TEXT,
    image2      TEXT,
    link        TEXT
);

-- Kinetics
INSERT INTO equations VALUES (1, 'Arrhenius equation', 'k = A e^(-E_(a_)/RT^)', 'Rate constant as a function of temperature and activation energy.', 'arrhenius', 'k = A exp(-Ea/RT)', '', 'https://en.wikipedia.org/wiki/Arrhenius_equation');
INSERT INTO equations VALUES (2, 'Eyring equation', 'k = (k_(B_)T / h) e^(-#bigdelta G/RT^)', 'Rate constant from the free energy of activation.', '', 'k = (kB T / h) exp(-dG/RT)', '', 'https://en.wikipedia.org/wiki/Eyring_equation');
INSERT INTO equations VALUES (3, 'Michaelis-Menten equation', 'v = V_(max_)[S] / (K_(M_) + [S])', 'Initial rate of an enzyme reaction against substrate concentration.', '', 'v = Vmax[S] / (KM + [S])', '', 'https://en.wikipedia.org/wiki/Michaelis%E2%80%93Menten_kinetics');

-- Thermodynamics
INSERT INTO equations VALUES (4, 'First law of thermodynamics', '#bigdelta U = q + w', 'Internal energy change equals heat added plus work done on the system.', '', 'dU = q + w', '', 'https://en.wikipedia.org/wiki/First_law_of_thermodynamics');
INSERT INTO equations VALUES (5, 'Gibbs free energy', '#bigdelta G = #bigdelta H - T#bigdelta S', 'A negative value means a spontaneous process at constant T and p.', '', 'dG = dH - T dS', '', 'https://en.wikipedia.org/wiki/Gibbs_free_energy');
INSERT INTO equations VALUES (6, 'Entropy change', '#bigdelta S = q_(rev_) / T', 'Entropy change for heat transferred reversibly at temperature T.', '', 'dS = q_rev / T', '', 'https://en.wikipedia.org/wiki/Entropy');
INSERT INTO equations VALUES (7, 'Clausius-Clapeyron equation', 'ln(p_(2_)/p_(1_)) = -(#bigdelta H_(vap_)/R)(1/T_(2_) - 1/T_(1_))', 'Vapour pressure at two temperatures.', '', 'ln(p2/p1) = -(dHvap/R)(1/T2 - 1/T1)', '', 'https://en.wikipedia.org/wiki/Clausius%E2%80%93Clapeyron_relation');
INSERT INTO equations VALUES (8, 'Heat capacity', 'q = m c #bigdelta T', 'Heat needed to change the temperature of a mass m.', '', 'q = m c dT', '', 'https://en.wikipedia.org/wiki/Heat_capacity');
INSERT INTO equations VALUES (9, 'Equilibrium constant', '#bigdelta G#degree = -RT ln K', 'Links the standard Gibbs energy change to the equilibrium constant.', '', 'dG0 = -RT ln K', '', 'https://en.wikipedia.org/wiki/Equilibrium_constant');

-- Electrochemistry
INSERT INTO equations VALUES (10, 'Nernst equation', 'E = E#degree - (RT/nF) ln Q', 'Cell potential away from standard conditions.', '', 'E = E0 - (RT/nF) ln Q', '', 'https://en.wikipedia.org/wiki/Nernst_equation');
INSERT INTO equations VALUES (11, 'Standard cell potential', 'E#degree_(cell_) = E#degree_(cathode_) - E#degree_(anode_)', 'Difference of the two standard electrode potentials.', '', 'E0cell = E0cathode - E0anode', '', 'https://en.wikipedia.org/wiki/Standard_electrode_potential');
INSERT INTO equations VALUES (12, 'Electrolysis charge', 'm = QM / nF;Q = It', 'Mass deposited by a charge Q passed during electrolysis.', '', 'm = QM / nF, Q = It', '', 'https://en.wikipedia.org/wiki/Electrolysis');

-- Quantum chemistry (rows 13-17 have two images for the image pager)
INSERT INTO equations VALUES (13, 'Particle in a box', 'E_(n_) = n^(2^)h^(2^) / 8mL^(2^)', 'Energy levels of a particle confined to a one-dimensional box.', 'qm_box1', 'En = n^2 h^2 / 8mL^2', 'qm_box2', 'https://en.wikipedia.org/wiki/Particle_in_a_box');
INSERT INTO equations VALUES (14, 'Harmonic oscillator', 'E_(v_) = (v + 1/2)#hbar#omega', 'Evenly spaced vibrational energy levels.', 'qm_osc1', 'Ev = (v + 1/2) hbar w', 'qm_osc2', 'https://en.wikipedia.org/wiki/Quantum_harmonic_oscillator');
INSERT INTO equations VALUES (15, 'Rigid rotor', 'E_(J_) = #hbar^(2^)J(J + 1) / 2I', 'Rotational energy levels of a linear molecule.', 'qm_rot1', 'EJ = hbar^2 J(J+1) / 2I', 'qm_rot2', 'https://en.wikipedia.org/wiki/Rigid_rotor');
INSERT INTO equations VALUES (16, 'Hydrogen atom', 'E_(n_) = -13.6 eV / n^(2^)', 'Energy levels of the electron in a hydrogen atom.', 'qm_hyd1', 'En = -13.6 eV / n^2', 'qm_hyd2', 'https://en.wikipedia.org/wiki/Hydrogen_atom');
INSERT INTO equations VALUES (17, 'Quantum tunnelling', 'T #roughly e^(-2kL^);k = #sqrt(2m(V - E)) / #hbar', 'Chance of passing through a barrier of height V and width L.', 'qm_tun1', 'T ~ exp(-2kL), k = sqrt(2m(V-E))/hbar', 'qm_tun2', 'https://en.wikipedia.org/wiki/Quantum_tunnelling');
INSERT INTO equations VALUES (18, 'Schrodinger equation', '-(#hbar^(2^)/2m)#nabla^(2^)#psi + V#psi = E#psi', 'Time-independent wave equation for a particle in a potential V.', '', '-(hbar^2/2m) del^2 psi + V psi = E psi', '', 'https://en.wikipedia.org/wiki/Schr%C3%B6dinger_equation');
INSERT INTO equations VALUES (19, 'De Broglie wavelength', '#lamda = h / p', 'Wavelength of a particle with momentum p.', '', 'lambda = h / p', '', 'https://en.wikipedia.org/wiki/Matter_wave');
INSERT INTO equations VALUES (20, 'Heisenberg uncertainty principle', '#bigdelta x #bigdelta p ≥ #hbar / 2', 'Position and momentum cannot both be known exactly.', '', 'dx dp >= hbar/2', '', 'https://en.wikipedia.org/wiki/Uncertainty_principle');
INSERT INTO equations VALUES (21, 'Planck relation', 'E = h#nu', 'Energy of a photon of frequency nu.', '', 'E = h nu', '', 'https://en.wikipedia.org/wiki/Planck_relation');
INSERT INTO equations VALUES (22, 'Photoelectric effect', 'E_(k_) = h#nu - W', 'Kinetic energy of an electron ejected by light; W is the work function.', '', 'Ek = h nu - W', '', 'https://en.wikipedia.org/wiki/Photoelectric_effect');
INSERT INTO equations VALUES (23, 'Rydberg formula', '1/#lamda = R_(H_)(1/n_(1_)^(2^) - 1/n_(2_)^(2^))', 'Wavelengths of the hydrogen spectral lines.', '', '1/lambda = RH (1/n1^2 - 1/n2^2)', '', 'https://en.wikipedia.org/wiki/Rydberg_formula');

-- Spectroscopy
INSERT INTO equations VALUES (24, 'Beer-Lambert law', 'A = epsilon l c', 'Absorbance is proportional to path length and concentration.', '', 'A = e l c', '', 'https://en.wikipedia.org/wiki/Beer%E2%80%93Lambert_law');
INSERT INTO equations VALUES (25, 'Larmor frequency', '#nu = #gamma B_(0_) / 2#pi', 'Precession frequency of a nuclear spin in a field B0.', '', 'nu = gamma B0 / 2 pi', '', 'https://en.wikipedia.org/wiki/Larmor_precession');

-- Mathematics
INSERT INTO equations VALUES (26, 'Quadratic formula', 'x = (-b #plusminus #sqrt(b^(2^) - 4ac)) / 2a', 'Roots of ax^(2^) + bx + c = 0.', '', 'x = (-b +- sqrt(b^2 - 4ac)) / 2a', '', 'https://en.wikipedia.org/wiki/Quadratic_formula');
INSERT INTO equations VALUES (27, 'Pythagorean theorem', 'a^(2^) + b^(2^) = c^(2^)', 'Sides of a right triangle; c is the hypotenuse.', '', 'a^2 + b^2 = c^2', '', 'https://en.wikipedia.org/wiki/Pythagorean_theorem');
INSERT INTO equations VALUES (28, 'Binomial theorem', '(x + y)^(n^) = #sigma C(n,k) x^(n-k^) y^(k^)', 'Expansion of a power of a sum, k from 0 to n.', '', '(x + y)^n = sum C(n,k) x^(n-k) y^k', '', 'https://en.wikipedia.org/wiki/Binomial_theorem');
INSERT INTO equations VALUES (29, 'Euler identity', 'e^(i#pi^) + 1 = 0', 'Links e, i, pi, 1 and 0.', '', 'e^(i pi) + 1 = 0', '', 'https://en.wikipedia.org/wiki/Euler%27s_identity');
INSERT INTO equations VALUES (30, 'Area of a circle', 'A = #pi r^(2^)', 'Area enclosed by a circle of radius r.', '', 'A = pi r^2', '', 'https://en.wikipedia.org/wiki/Area_of_a_circle');
INSERT INTO equations VALUES (31, 'Change of logarithm base', 'log_(b_) x = ln x / ln b', 'Any logarithm from natural logarithms.', '', 'log_b x = ln x / ln b', '', 'https://en.wikipedia.org/wiki/Logarithm');

-- Calculus
INSERT INTO equations VALUES (32, 'Product rule', '(uv)'' = u''v + uv''', 'Derivative of a product of two functions.', '', '(uv)'' = u''v + uv''', '', 'https://en.wikipedia.org/wiki/Product_rule');
INSERT INTO equations VALUES (33, 'Quotient rule', '(u/v)'' = (u''v - uv'') / v^(2^)', 'Derivative of a quotient of two functions.', '', '(u/v)'' = (u''v - uv'') / v^2', '', 'https://en.wikipedia.org/wiki/Quotient_rule');
INSERT INTO equations VALUES (34, 'Chain rule', 'dy/dx = (dy/du)(du/dx)', 'Derivative of a composite function.', '', 'dy/dx = (dy/du)(du/dx)', '', 'https://en.wikipedia.org/wiki/Chain_rule');
INSERT INTO equations VALUES (35, 'Fundamental theorem of calculus', '∫_(a_)^(b_) f(x) dx = F(b) - F(a)', 'A definite integral from an antiderivative F.', '', 'int_a^b f(x) dx = F(b) - F(a)', '', 'https://en.wikipedia.org/wiki/Fundamental_theorem_of_calculus');
INSERT INTO equations VALUES (36, 'Integration by parts', '∫ u dv = uv - ∫ v du', 'Integral of a product of functions.', '', 'int u dv = uv - int v du', '', 'https://en.wikipedia.org/wiki/Integration_by_parts');
INSERT INTO equations VALUES (37, 'Taylor series', 'f(x) = #sigma f^((n)^)(a) (x - a)^(n^) / n!', 'Power series of f about the point a, n from 0 upwards.', '', 'f(x) = sum f(n)(a) (x - a)^n / n!', '', 'https://en.wikipedia.org/wiki/Taylor_series');

-- Chemistry
INSERT INTO equations VALUES (38, 'Ideal gas law', 'pV = nRT', 'State equation of an ideal gas.', '', 'pV = nRT', '', 'https://en.wikipedia.org/wiki/Ideal_gas_law');
INSERT INTO equations VALUES (39, 'Molarity', 'c = n / V', 'Amount of solute per volume of solution.', '', 'c = n / V', '', 'https://en.wikipedia.org/wiki/Molar_concentration');
INSERT INTO equations VALUES (40, 'Henderson-Hasselbalch equation', 'pH = pK_(a_) + log([A^(-^)] / [HA])', 'pH of a buffer from the acid and its conjugate base.', '', 'pH = pKa + log([A-]/[HA])', '', 'https://en.wikipedia.org/wiki/Henderson%E2%80%93Hasselbalch_equation');

-- Biology
INSERT INTO equations VALUES (41, 'Hardy-Weinberg equation', 'p^(2^) + 2pq + q^(2^) = 1', 'Genotype frequencies for two alleles at equilibrium.', '', 'p^2 + 2pq + q^2 = 1', '', 'https://en.wikipedia.org/wiki/Hardy%E2%80%93Weinberg_principle');
INSERT INTO equations VALUES (42, 'Exponential population growth', 'dN/dt = rN', 'Unlimited growth at a constant rate r.', '', 'dN/dt = rN', '', 'https://en.wikipedia.org/wiki/Exponential_growth');
INSERT INTO equations VALUES (43, 'Logistic population growth', 'dN/dt = rN(1 - N/K)', 'Growth limited by a carrying capacity K.', '', 'dN/dt = rN(1 - N/K)', '', 'https://en.wikipedia.org/wiki/Logistic_function');

-- Physics
INSERT INTO equations VALUES (44, 'Second law of motion', 'F = ma', 'Net force equals mass times acceleration.', '', 'F = ma', '', 'https://en.wikipedia.org/wiki/Newton%27s_laws_of_motion');
INSERT INTO equations VALUES (45, 'Kinetic energy', 'E_(k_) = mv^(2^) / 2', 'Energy of a mass m moving at speed v.', '', 'Ek = m v^2 / 2', '', 'https://en.wikipedia.org/wiki/Kinetic_energy');
INSERT INTO equations VALUES (46, 'Mass-energy equivalence', 'E = mc^(2^)', 'Rest energy of a mass m.', '', 'E = mc^2', '', 'https://en.wikipedia.org/wiki/Mass%E2%80%93energy_equivalence');

-- Statistics
INSERT INTO equations VALUES (47, 'Arithmetic mean', 'x̄ = #sigma x_(i_) / n', 'Sum of the values divided by their number.', '', 'mean = sum(xi) / n', '', 'https://en.wikipedia.org/wiki/Arithmetic_mean');
INSERT INTO equations VALUES (48, 'Standard deviation', 's = #sqrt(#sigma(x_(i_) - x̄)^(2^) / (n - 1))', 'Spread of a sample about its mean.', '', 's = sqrt(sum((xi - mean)^2) / (n - 1))', '', 'https://en.wikipedia.org/wiki/Standard_deviation');
INSERT INTO equations VALUES (49, 'Bayes theorem', 'P(A|B) = P(B|A) P(A) / P(B)', 'Conditional probability of A given B.', '', 'P(A|B) = P(B|A) P(A) / P(B)', '', 'https://en.wikipedia.org/wiki/Bayes%27_theorem');

-- Astronomy
INSERT INTO equations VALUES (50, 'Orbital period', 'T^(2^) = 4#pi^(2^)a^(3^) / GM', 'Period of an orbit with semi-major axis a.', '', 'T^2 = 4 pi^2 a^3 / GM', '', 'https://en.wikipedia.org/wiki/Orbital_period');
INSERT INTO equations VALUES (51, 'Escape velocity', 'v_(e_) = #sqrt(2GM / r)', 'Speed needed to escape a body of mass M from distance r.', '', 've = sqrt(2GM / r)', '', 'https://en.wikipedia.org/wiki/Escape_velocity');
INSERT INTO equations VALUES (52, 'Hubble law', 'v = H_(0_) d', 'Recession speed of a galaxy at distance d.', '', 'v = H0 d', '', 'https://en.wikipedia.org/wiki/Hubble%27s_law');

-- Trigonometric identities (listed by name prefix, shown as images)
INSERT INTO equations VALUES (53, 'Trig Identity Pythagorean', 'sin^(2^)#theta + cos^(2^)#theta = 1', 'Holds for every angle theta.', 'trig_pyth', 'sin^2 t + cos^2 t = 1', '', 'https://en.wikipedia.org/wiki/Pythagorean_trigonometric_identity');
INSERT INTO equations VALUES (54, 'Trig Identity Double Angle Sine', 'sin 2#theta = 2 sin#theta cos#theta', 'Sine of a doubled angle.', 'trig_dsin', 'sin 2t = 2 sin t cos t', '', 'https://en.wikipedia.org/wiki/List_of_trigonometric_identities');
INSERT INTO equations VALUES (55, 'Trig Identity Double Angle Cosine', 'cos 2#theta = cos^(2^)#theta - sin^(2^)#theta', 'Cosine of a doubled angle.', 'trig_dcos', 'cos 2t = cos^2 t - sin^2 t', '', 'https://en.wikipedia.org/wiki/List_of_trigonometric_identities');

-- ---------------------------------------------------------------------------
-- fcngroups: name, general formula, naming, property, example, resc (fcn_<resc>.png)
-- ---------------------------------------------------------------------------
CREATE TABLE fcngroups (
    _id  INTEGER PRIMARY KEY,
    name TEXT,
    c2   TEXT,
    c3   TEXT,
    c4   TEXT,
    c5   TEXT,
    resc TEXT
);

INSERT INTO fcngroups VALUES (1, 'Alcohol', 'R-OH', 'Suffix -ol', 'Hydrogen bonding raises the boiling point.', 'Ethanol, C_(2_)H_(5_)OH', 'alcohol');
INSERT INTO fcngroups VALUES (2, 'Aldehyde', 'R-CHO', 'Suffix -al', 'Easily oxidised to a carboxylic acid.', 'Ethanal, CH_(3_)CHO', 'aldehyde');
INSERT INTO fcngroups VALUES (3, 'Amine', 'R-NH_(2_)', 'Suffix -amine', 'Weak base; the nitrogen lone pair accepts a proton.', 'Methylamine, CH_(3_)NH_(2_)', 'amine');
INSERT INTO fcngroups VALUES (4, 'Carboxylic acid', 'R-COOH', 'Suffix -oic acid', 'Weak acid, pK_(a_) about 4-5.', 'Ethanoic acid, CH_(3_)COOH', 'carboxylic');
INSERT INTO fcngroups VALUES (5, 'Ester', 'R-COO-R''', 'Suffix -oate', 'Often fruity smelling; hydrolysed by acid or base.', 'Ethyl ethanoate, CH_(3_)COOC_(2_)H_(5_)', 'ester');
INSERT INTO fcngroups VALUES (6, 'Ketone', 'R-CO-R''', 'Suffix -one', 'Resists mild oxidation, unlike aldehydes.', 'Propanone, CH_(3_)COCH_(3_)', 'ketone');

-- ---------------------------------------------------------------------------
-- namedrxns: name, reactants/conditions, product, note, image (rxn_<image>.png)
-- ---------------------------------------------------------------------------
CREATE TABLE namedrxns (
    _id   INTEGER PRIMARY KEY,
    name  TEXT,
    c2    TEXT,
    c3    TEXT,
    c4    TEXT,
    image TEXT
);

INSERT INTO namedrxns VALUES (1, 'Aldol reaction', 'Two carbonyl compounds, base or acid catalyst', '#beta-Hydroxy carbonyl compound', 'Forms a new C-C bond through an enolate.', 'aldol');
INSERT INTO namedrxns VALUES (2, 'Diels-Alder reaction', 'Conjugated diene + dienophile, heat', 'Cyclohexene ring', 'A concerted [4+2] cycloaddition.', 'dielsalder');
INSERT INTO namedrxns VALUES (3, 'Grignard reaction', 'RMgX + aldehyde or ketone, dry ether, then acid', 'Alcohol', 'The Grignard reagent acts as a carbon nucleophile.', 'grignard');
INSERT INTO namedrxns VALUES (4, 'Wittig reaction', 'Phosphonium ylide + aldehyde or ketone', 'Alkene + phosphine oxide', 'Replaces C=O with C=C.', 'wittig');
INSERT INTO namedrxns VALUES (5, 'Cannizzaro reaction', 'Aldehyde without #alpha-hydrogen, strong base', 'Alcohol + carboxylate', 'One molecule is reduced while another is oxidised.', '');

-- ---------------------------------------------------------------------------
-- crystals: name (fixed set, pictures mapped in code), formula, description
-- ---------------------------------------------------------------------------
CREATE TABLE crystals (
    _id         INTEGER PRIMARY KEY,
    name        TEXT,
    formula     TEXT,
    description TEXT
);

INSERT INTO crystals VALUES (1, 'Fluorite', 'CaF_(2_)', 'Cations in a cubic close packed array; anions fill all tetrahedral holes. 8:4 coordination.');
INSERT INTO crystals VALUES (2, 'Antifluorite', 'Li_(2_)O', 'Fluorite with cation and anion sites swapped. 4:8 coordination.');
INSERT INTO crystals VALUES (3, 'Wurtzite', 'ZnS', 'Hexagonal close packed anions; cations fill half the tetrahedral holes. 4:4 coordination.');
INSERT INTO crystals VALUES (4, 'Cadmium chloride', 'CdCl_(2_)', 'Cubic close packed anions; cations fill octahedral holes in alternate layers.');
INSERT INTO crystals VALUES (5, 'Cadmium iodide', 'CdI_(2_)', 'Hexagonal close packed anions; cations fill octahedral holes in alternate layers.');
INSERT INTO crystals VALUES (6, 'Halite (rock salt)', 'NaCl', 'Cubic close packed anions; cations fill all octahedral holes. 6:6 coordination.');
INSERT INTO crystals VALUES (7, 'Nickel arsenide', 'NiAs', 'Hexagonal close packed anions; cations fill all octahedral holes. 6:6 coordination.');
INSERT INTO crystals VALUES (8, 'Sphalerite', 'ZnS', 'Cubic close packed anions; cations fill half the tetrahedral holes. 4:4 coordination.');

-- ---------------------------------------------------------------------------
-- constants: name, value, unit (NULL if dimensionless), info, notes
-- ---------------------------------------------------------------------------
CREATE TABLE constants (
    _id   INTEGER PRIMARY KEY,
    name  TEXT,
    value TEXT,
    unit  TEXT,
    info  TEXT,
    notes TEXT
);

INSERT INTO constants VALUES (1, 'Speed of light', '2.998 #cross 10^(8^)', 'm s^(-1^)', 'Symbol c', 'Exact by definition of the metre.');
INSERT INTO constants VALUES (2, 'Planck constant', '6.626 #cross 10^(-34^)', 'J s', 'Symbol h', 'Exact by definition of the kilogram.');
INSERT INTO constants VALUES (3, 'Avogadro constant', '6.022 #cross 10^(23^)', 'mol^(-1^)', 'Symbol N_(A_)', 'Particles per mole.');
INSERT INTO constants VALUES (4, 'Boltzmann constant', '1.381 #cross 10^(-23^)', 'J K^(-1^)', 'Symbol k_(B_)', 'Gas constant divided by the Avogadro constant.');
INSERT INTO constants VALUES (5, 'Elementary charge', '1.602 #cross 10^(-19^)', 'C', 'Symbol e', 'Charge of a proton.');
INSERT INTO constants VALUES (6, 'Fine-structure constant', '7.297 #cross 10^(-3^)', NULL, 'Symbol #alpha', 'Dimensionless, about 1/137.');

-- ---------------------------------------------------------------------------
-- calculus: function, derivative image stem, integral image stem ('' = none)
-- ---------------------------------------------------------------------------
CREATE TABLE calculus (
    _id      INTEGER PRIMARY KEY,
    function TEXT,
    dImage   TEXT,
    iImage   TEXT
);

INSERT INTO calculus VALUES (1, 'sin x', 'd_sin', 'i_sin');
INSERT INTO calculus VALUES (2, 'cos x', 'd_cos', 'i_cos');
INSERT INTO calculus VALUES (3, 'e^x', 'd_exp', 'i_exp');
INSERT INTO calculus VALUES (4, 'ln x', 'd_ln', '');
INSERT INTO calculus VALUES (5, 'x^n', '', 'i_pow');

-- ---------------------------------------------------------------------------
-- aminoacids: name, three-letter code, stem (amino_<c3>.png), formula, class, note
-- ---------------------------------------------------------------------------
CREATE TABLE aminoacids (
    _id  INTEGER PRIMARY KEY,
    name TEXT,
    c2   TEXT,
    c3   TEXT,
    c4   TEXT,
    c5   TEXT,
    c6   TEXT
);

INSERT INTO aminoacids VALUES (1, 'Glycine', 'Gly', 'gly', 'C_(2_)H_(5_)NO_(2_)', 'Nonpolar', 'The only amino acid that is not chiral.');
INSERT INTO aminoacids VALUES (2, 'Alanine', 'Ala', 'ala', 'C_(3_)H_(7_)NO_(2_)', 'Nonpolar', 'Side chain is a methyl group.');
INSERT INTO aminoacids VALUES (3, 'Serine', 'Ser', 'ser', 'C_(3_)H_(7_)NO_(3_)', 'Polar', 'Side chain carries a hydroxyl group.');
INSERT INTO aminoacids VALUES (4, 'Lysine', 'Lys', 'lys', 'C_(6_)H_(14_)N_(2_)O_(2_)', 'Basic', 'Side chain ends in an amino group.');
INSERT INTO aminoacids VALUES (5, 'Aspartic acid', 'Asp', 'asp', 'C_(4_)H_(7_)NO_(4_)', 'Acidic', 'Side chain carries a carboxylic acid group.');

-- ---------------------------------------------------------------------------
-- spectro: name, bond, ir, info, fcngroup (= fcngroups.name), nmr, cnmr ('' = n/a); values show as stored (no markup)
-- ---------------------------------------------------------------------------
CREATE TABLE spectro (
    _id      INTEGER PRIMARY KEY,
    name     TEXT,
    bond     TEXT,
    ir       TEXT,
    info     TEXT,
    fcngroup TEXT,
    nmr      TEXT,
    cnmr     TEXT
);

INSERT INTO spectro VALUES (1, 'Aldehyde C=O', 'C=O', '1720-1740 cm⁻¹', 'Strong, sharp', 'Aldehyde', '', '190-200 ppm');
INSERT INTO spectro VALUES (2, 'Ketone C=O', 'C=O', '1705-1725 cm⁻¹', 'Strong, sharp', 'Ketone', '', '205-220 ppm');
INSERT INTO spectro VALUES (3, 'Ester C=O', 'C=O', '1735-1750 cm⁻¹', 'Strong, sharp', 'Ester', '', '165-175 ppm');
INSERT INTO spectro VALUES (4, 'Carboxylic acid C=O', 'C=O', '1700-1725 cm⁻¹', 'Strong', 'Carboxylic acid', '', '170-185 ppm');
INSERT INTO spectro VALUES (5, 'Alcohol O-H', 'O-H', '3200-3550 cm⁻¹', 'Broad', 'Alcohol', '1-5 ppm', '');
INSERT INTO spectro VALUES (6, 'Carboxylic acid O-H', 'O-H', '2500-3300 cm⁻¹', 'Very broad', 'Carboxylic acid', '10-12 ppm', '');
INSERT INTO spectro VALUES (7, 'Aldehyde C-H', 'C-H', '2700-2850 cm⁻¹', 'Two weak bands', 'Aldehyde', '9.5-10 ppm', '');
INSERT INTO spectro VALUES (8, 'Amine N-H', 'N-H', '3300-3500 cm⁻¹', 'Medium', 'Amine', '1-3 ppm', '');
INSERT INTO spectro VALUES (9, 'Alcohol C-O', 'C-O', '1050-1150 cm⁻¹', 'Strong', 'Alcohol', '3.3-4 ppm', '50-65 ppm');
INSERT INTO spectro VALUES (10, 'Ester C-O', 'C-O', '1000-1300 cm⁻¹', 'Strong', 'Ester', '3.7-4.1 ppm', '60-70 ppm');

-- ---------------------------------------------------------------------------
-- user: user-defined equations (empty in the bundled database)
-- ---------------------------------------------------------------------------
CREATE TABLE user (
    _id   INTEGER PRIMARY KEY,
    name  TEXT,
    eqn   TEXT,
    vars  TEXT,
    info  TEXT,
    plain TEXT
);
